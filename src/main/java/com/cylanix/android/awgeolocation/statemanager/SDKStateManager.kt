/*
 * Runs the geolocation SDK as a state machine. Callers pass events to sendEvent, which sends each
 * one to a handler for its type. Most handlers check the current state and either throw an
 * illegal-event exception or move to a new state, then may ask every registered action handler to
 * clear the cache, fetch vendor parameters or locate the user. A locate request that arrives while
 * the experiment client is starting is held in the state and replayed when startup completes. A
 * feature flag decides whether locating first goes through a vendor-parameters fetch.
 */
package com.cylanix.android.awgeolocation.statemanager

import com.cylanix.android.awgeolocation.featureflagging.FeatureFlag
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.featureflagging.toSessionlessGeolocationConfig
import com.cylanix.android.awgeolocation.logging.IAttributeProvider

/**
 * Also acts as an attribute provider, so log records can carry the current state's name alongside
 * the state machine itself.
 */
internal class SDKStateManager(private val featureFlagManager: IFeatureFlagManager) : ISDKStateManager, IAttributeProvider {
    /**
     * Starts in Idle. Because it is internal and mutable, code in the module can assign it
     * directly, which skips the transition log that transitionTo writes. Nothing here synchronizes
     * reads or writes of it.
     */
    internal var state: SDKStateManagerState = SDKStateManagerState.Idle
    /**
     * Kept in registration order. There is no removal or duplicate check, so a handler registered
     * twice receives every action and log twice. Actions and logs sent before any registration
     * reach no one.
     */
    private val actionHandlers = mutableListOf<ISDKStateManagerActionHandler>()

    /**
     * Reports only the state's name, not its snapshots, so the user ID and config held in a state
     * do not reach log attributes.
     */
    override fun getAttributes(): Map<String, Any?> = mapOf("sdkState" to state.name)

    override val currentState: SDKStateManagerState
        get() = state

    override fun register(actionHandler: ISDKStateManagerActionHandler) {
        actionHandlers += actionHandler
    }

    /**
     * Events not matched below fall into the empty else branch and are ignored. An illegal event
     * is caught here and logged rather than rethrown, so the caller sees no error and the state
     * stays as it was. Any other exception, including one thrown by an action handler, propagates
     * to the caller.
     */
    override fun sendEvent(event: SDKStateManagerEvent) {
        try {
            when (event) {
                is SDKStateManagerEvent.RequestInitializeAmplitude -> {
                    handleRequestInitializeAmplitudeEvent(event)
                }

                is SDKStateManagerEvent.CompleteInitializeAmplitude -> {
                    handleCompleteInitializeAmplitudeEvent(event)
                }

                is SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot -> {
                    handleRequestLocateUserWithConfigSnapshotEvent(event)
                }

                is SDKStateManagerEvent.SuccessGettingVendorParameters -> {
                    handleSuccessGettingVendorParametersEvent(event)
                }

                is SDKStateManagerEvent.FailureGettingVendorParameters -> {
                    handleFailureGettingVendorParametersEvent(event)
                }

                is SDKStateManagerEvent.InvalidateVendorParametersByConfigChange -> {
                    handleInvalidateVendorParametersByConfigChange(event)
                }

                is SDKStateManagerEvent.InvalidateConfigByUserIDChange -> {
                    handleInvalidateConfigByUserIDChange(event)
                }

                else -> {}
            }
        } catch (e: IllegalSDKStateManagerEventException) {
            handleIllegalStateManagerEventException(e)
        }
    }

    // Private functions...

    private fun handleRequestInitializeAmplitudeEvent(event: SDKStateManagerEvent.RequestInitializeAmplitude) {
        // Moves to ExperimentClientStarting from any state without checking it first. If a request
        // was buffered in ExperimentClientStartingWithBufferedRequest, that request is dropped.
        // The state is set before initializeAmplitude is called, so a CompleteInitializeAmplitude
        // that arrives during or after that call finds a starting state instead of being rejected
        // as it would be in Idle.
        transitionTo(
            SDKStateManagerState.ExperimentClientStarting(
                environment = event.config.environment,
                country = event.config.country,
            )
        )
        featureFlagManager.initializeAmplitude(event.config)
    }

    private fun handleCompleteInitializeAmplitudeEvent(event: SDKStateManagerEvent.CompleteInitializeAmplitude) {
        // Only the two starting states accept completion. Any other state is an illegal event that
        // sendEvent logs.
        when (val state = state) {
            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.Geolocating,
            is SDKStateManagerState.GettingVendorParameters -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.ExperimentClientStarting -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = event.config.environment,
                        country = event.config.country,
                    )
                )
            }

            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
                // The buffered request is replayed from its stored config and flow snapshots. The
                // user ID, however, is taken from the completion event's config, not from the
                // userIdSnapshot that was buffered.
                val configSnapshot = state.configSnapshot
                val flowIdentifierSnapshot = (currentState as SDKStateManagerState.ExperimentClientStartingWithBufferedRequest).flowIdentifierSnapshot

                // With the flag on, the replayed request first fetches vendor parameters, and
                // locating happens later on SuccessGettingVendorParameters. With it off, it goes
                // straight to Geolocating.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.GeoComplyReplaceGetLicenseWithGetVendorDetails).asBoolean) {
                    transitionTo(
                        SDKStateManagerState.GettingVendorParameters(
                            environment = configSnapshot.environment,
                            configSnapshot = configSnapshot,
                            flowIdentifierSnapshot = flowIdentifierSnapshot,
                            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                        )
                    )
                    // The action is sent after the transition, so a handler that reacts
                    // synchronously with a result event sees GettingVendorParameters. A missing
                    // session or userId becomes "NO_ID".
                    callAction(SDKStateManagerAction.CallVendorParameters(configSnapshot, flowIdentifierSnapshot, event.config.session?.userId ?: "NO_ID"))
                } else {
                    transitionTo(
                        SDKStateManagerState.Geolocating(
                            environment = configSnapshot.environment,
                            configSnapshot = configSnapshot,
                            flowIdentifierSnapshot = flowIdentifierSnapshot,
                            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                        )
                    )
                    callAction(SDKStateManagerAction.CallLocateUser(configSnapshot, flowIdentifierSnapshot))
                }
            }
        }
    }

    /**
     * Decides, for each state, whether a locate request is rejected, buffered, started, restarted
     * or only recorded for a fetch that is already pending.
     */
    private fun handleRequestLocateUserWithConfigSnapshotEvent(event: SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot) {
        when (val state = state) {
            is SDKStateManagerState.Idle -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
            -> {
                // A forced request clears the location cache straight away, even though locating
                // is deferred. Each new request overwrites the buffered one. For example, two
                // requests sent during startup leave only the second to be replayed, though a
                // force on either one has already cleared the cache.
                if (event.flowIdentifier.force) {
                    callAction(SDKStateManagerAction.ClearLocationCache(event.config))
                }

                transitionTo(
                    SDKStateManagerState.ExperimentClientStartingWithBufferedRequest(
                        environment = event.config.environment,
                        configSnapshot = event.config.toSessionlessGeolocationConfig(),
                        flowIdentifierSnapshot = event.flowIdentifier,
                        userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                    )
                )
            }

            is SDKStateManagerState.ExperimentClientReady -> {
                // On the vendor-parameters branch, a forced request does not clear the location
                // cache here. The cache is cleared only on the direct-locate branch below.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.GeoComplyReplaceGetLicenseWithGetVendorDetails).asBoolean) {
                    transitionTo(
                        SDKStateManagerState.GettingVendorParameters(
                            environment = event.config.environment,
                            configSnapshot = event.config.toSessionlessGeolocationConfig(),
                            flowIdentifierSnapshot = event.flowIdentifier,
                            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                        )
                    )
                    callAction(SDKStateManagerAction.CallVendorParameters(event.config.toSessionlessGeolocationConfig(), event.flowIdentifier, event.config.session?.userId ?: "NO_ID"))
                } else {
                    if (event.flowIdentifier.force) {
                        callAction(SDKStateManagerAction.ClearLocationCache(event.config))
                    }

                    transitionTo(
                        SDKStateManagerState.Geolocating(
                            environment = event.config.environment,
                            configSnapshot = event.config.toSessionlessGeolocationConfig(),
                            flowIdentifierSnapshot = event.flowIdentifier,
                            userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                        )
                    )
                    callAction(SDKStateManagerAction.CallLocateUser(event.config.toSessionlessGeolocationConfig(), event.flowIdentifier))
                }
            }

            is SDKStateManagerState.Geolocating -> {
                // A new request while already geolocating replaces the snapshots and sends another
                // CallLocateUser. Nothing here cancels or waits for the one already in flight.
                if (event.flowIdentifier.force) {
                    callAction(SDKStateManagerAction.ClearLocationCache(event.config))
                }

                transitionTo(
                    SDKStateManagerState.Geolocating(
                        environment = event.config.environment,
                        configSnapshot = event.config.toSessionlessGeolocationConfig(),
                        flowIdentifierSnapshot = event.flowIdentifier,
                        userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                    )
                )
                callAction(SDKStateManagerAction.CallLocateUser(event.config.toSessionlessGeolocationConfig(), event.flowIdentifier))
            }

            is SDKStateManagerState.GettingVendorParameters -> {
                // Only the snapshots are replaced and no new action is sent. The pending vendor
                // fetch's success then locates with this newer snapshot, because
                // handleSuccessGettingVendorParametersEvent reads the snapshot from the state.
                transitionTo(
                    SDKStateManagerState.GettingVendorParameters(
                        environment = event.config.environment,
                        configSnapshot = event.config.toSessionlessGeolocationConfig(),
                        flowIdentifierSnapshot = event.flowIdentifier,
                        userIdSnapshot = event.config.session?.userId ?: "NO_ID",
                    )
                )
            }
        }
    }

    /**
     * Success is legal only while GettingVendorParameters. It carries that state's config, flow
     * and user ID snapshots into Geolocating.
     */
    private fun handleSuccessGettingVendorParametersEvent(event: SDKStateManagerEvent.SuccessGettingVendorParameters) {
        when (val state = state) {
            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
            is SDKStateManagerState.Geolocating,
            -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.GettingVendorParameters -> {
                val configSnapshot = state.configSnapshot
                // currentState returns state, so these casts see the same object that the when
                // branch already smart-cast.
                val flowIdentifierSnapshot = (currentState as SDKStateManagerState.GettingVendorParameters).flowIdentifierSnapshot
                val userIdSnapshot = (currentState as SDKStateManagerState.GettingVendorParameters).userIdSnapshot
                transitionTo(
                    SDKStateManagerState.Geolocating(
                        environment = configSnapshot.environment,
                        configSnapshot = configSnapshot,
                        flowIdentifierSnapshot = flowIdentifierSnapshot,
                        userIdSnapshot = userIdSnapshot,
                    )
                )
                // Locating uses the stored snapshot, not data from the success event, so a request
                // that arrived during the fetch is the one that gets located.
                callAction(SDKStateManagerAction.CallLocateUser(configSnapshot, flowIdentifierSnapshot))
            }
        }
    }

    /**
     * A failure returns to ExperimentClientReady with no action, so the pending locate request is
     * dropped rather than retried. Environment and country come from the event's config, not from
     * the stored snapshot.
     */
    private fun handleFailureGettingVendorParametersEvent(event: SDKStateManagerEvent.FailureGettingVendorParameters) {
        when (val state = state) {
            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
            is SDKStateManagerState.Geolocating,
            -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.GettingVendorParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = event.config.environment,
                        country = event.config.country,
                        )
                )
            }
        }
    }

    /**
     * A config change aborts an in-flight vendor fetch or geolocation by returning to
     * ExperimentClientReady. No action is sent. Environment comes from the state and country from
     * its config snapshot.
     */
    private fun handleInvalidateVendorParametersByConfigChange(event: SDKStateManagerEvent.InvalidateVendorParametersByConfigChange) {
        when (val state = state) {
            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.GettingVendorParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = state.environment,
                        country = (currentState as SDKStateManagerState.GettingVendorParameters).configSnapshot.country,
                    )
                )
            }

            is SDKStateManagerState.Geolocating -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = state.environment,
                        country = (currentState as SDKStateManagerState.Geolocating).configSnapshot.country,
                    )
                )
            }
        }
    }

    /**
     * A user ID change discards whatever request was buffered or under way. During startup it
     * falls back to plain ExperimentClientStarting, so the buffered request is never replayed.
     * ExperimentClientReady and ExperimentClientStarting reject the event, and sendEvent logs it
     * as illegal.
     */
    private fun handleInvalidateConfigByUserIDChange(event: SDKStateManagerEvent.InvalidateConfigByUserIDChange) {
        when (val state = state) {
            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting -> {
                throw IllegalSDKStateManagerEventException(currentState, event)
            }

            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientStarting(
                        environment = event.config.environment,
                        country = event.config.country,
                    )
                )
            }

            is SDKStateManagerState.GettingVendorParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = state.environment,
                        country = (currentState as SDKStateManagerState.GettingVendorParameters).configSnapshot.country,
                    )
                )
            }

            is SDKStateManagerState.Geolocating -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        environment = state.environment,
                        country = (currentState as SDKStateManagerState.Geolocating).configSnapshot.country,
                    )
                )
            }
        }
    }

    /**
     * The log is written before the assignment, so fromState names the old state and toState the
     * new one. The same state may be both, as when geolocating is restarted.
     */
    internal fun transitionTo(transitionState: SDKStateManagerState) {
        log("Transitioned State", mapOf(
            "fromState" to state.toString(),
            "toState" to transitionState.toString(),
        ))
        state = transitionState
    }

    /**
     * Calls handlers synchronously in registration order. If one throws, the remaining handlers
     * are skipped, and the state has already changed by then.
     */
    private fun callAction(action: SDKStateManagerAction) {
        actionHandlers.forEach {
            it.handleSDKStateManagerAction(action)
        }
    }

    /**
     * Logs go through the same action handlers as actions, so with none registered, transitions
     * and illegal events leave no record.
     */
    private fun log(name: String, properties: Map<String, String>) {
        actionHandlers.forEach {
            it.handleSDKStateManagerLog(name, properties)
        }
    }

    /**
     * Records the state the event arrived in and the rejected event. The state itself is left
     * untouched.
     */
    internal fun handleIllegalStateManagerEventException(e: IllegalSDKStateManagerEventException) {
        log("IllegalSDKStateManagerEventException", mapOf(
            "fromState" to e.fromState.toString(),
            "toEvent" to e.event.toString(),
        ))
    }
}
