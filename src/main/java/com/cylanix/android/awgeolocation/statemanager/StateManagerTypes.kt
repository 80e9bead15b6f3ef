package com.cylanix.android.awgeolocation.statemanager

import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.featureflagging.SessionlessGeolocationConfig
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

interface ISDKStateManager {
    val currentState: SDKStateManagerState
    fun register(actionHandler: ISDKStateManagerActionHandler)
    fun sendEvent(event: SDKStateManagerEvent)
}

/** Carries out what the state manager decides, and takes its logs. */
interface ISDKStateManagerActionHandler {
    fun handleSDKStateManagerAction(action: SDKStateManagerAction)
    fun handleSDKStateManagerLog(name: String, properties: Map<String, String>)
}

sealed class SDKStateManagerEvent {
    data class RequestInitializeAmplitude(val config: GeolocationConfig) : SDKStateManagerEvent()
    data class CompleteInitializeAmplitude(val config: GeolocationConfig) : SDKStateManagerEvent()
    data class RequestLocateUserWithConfigSnapshot(val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    data class SuccessGettingVendorParameters(val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    data class FailureGettingVendorParameters(val config: GeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerEvent()
    data class InvalidateVendorParametersByConfigChange(val config: GeolocationConfig) : SDKStateManagerEvent()
    data class InvalidateConfigByUserIDChange(val config: GeolocationConfig) : SDKStateManagerEvent()
}

sealed class SDKStateManagerState {
    val name: String
        get() = this::class.java.simpleName

    object Idle : SDKStateManagerState() {
        override fun toString() = name
    }

    data class ExperimentClientStarting(val environment: Environment, val country: Country) : SDKStateManagerState()

    data class ExperimentClientReady(val environment: Environment, val country: Country) : SDKStateManagerState()

    data class ExperimentClientStartingWithBufferedRequest(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()

    data class GettingVendorParameters(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()

    data class Geolocating(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()
}

sealed class SDKStateManagerAction {
    data class ClearLocationCache(val config: GeolocationConfig) : SDKStateManagerAction()
    data class CallLocateUser(val config: SessionlessGeolocationConfig, val flowIdentifier: FlowIdentifier) : SDKStateManagerAction()
    data class CallVendorParameters(
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier,
        val userId: String,
    ) : SDKStateManagerAction()
}

class IllegalSDKStateManagerEventException(val fromState: SDKStateManagerState, val event: SDKStateManagerEvent) :
    IllegalStateException("$event is not allowed in $fromState")
