package com.pelvenor

import com.cylanix.coremodules.px.contract.Event
import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * UseCase - responds to CorePX events.
 *
 * On execute(), launches a coroutine that collects CorePX events and forwards
 * them to the JS side.
 */
class EventsUseCase internal constructor(
    private val corePx: ICorePx,
    private val scope: CoroutineScope,
    private val eventEmitter: ModuleEventSender
) : VoidCallback {

    private var collectJob: Job? = null

    /**
     * execute() - starts collecting CorePX events.
     */
    override fun execute() {
        // Each call cancels any earlier collection before launching a new one on scope.
        collectJob?.cancel()
        collectJob = scope.launch {
            corePx.events.collect(EventCollector(this@EventsUseCase))
        }
    }

    /**
     * This holds the use case only to reach its eventEmitter.
     */
    private class EventCollector(private val eventsUseCase: EventsUseCase) : FlowCollector<Event> {
        override suspend fun emit(value: Event) {
            handleEvent(value)
        }

        private suspend fun handleEvent(it: Event) {
            val name = it.name
            // Every forwarded event goes out under the single JS event "px-native-event", with the
            // CorePX event name stored under "name".
            when (name) {
                "captcha-closed",
                "captcha-requested",
                "challenge_will_be_presented_by_px_sdk" -> {
                    // These events have no payload
                    eventsUseCase.eventEmitter.emitEvent(
                        eventName = "px-native-event",
                        data = mapOf("name" to name)
                    )
                }
                "failed-to-initialise" -> {
                    // This event has a payload {"environment": (string)}
                    val environment = it.payload["environment"] as String
                    // A missing or non-String "environment" makes the cast above throw, which ends
                    // the collect started in execute().
                    eventsUseCase.eventEmitter.emitEvent(
                        eventName = "px-native-event",
                        data = mapOf("name" to name, "environment" to environment)
                    )
                }
                "failed-to-initialise-evreren-sdk" -> {
                    // This event has a payload {"environment": (optional string), "appId": (string)}
                    val environment = it.payload["environment"] as String?
                    val appId = it.payload["appId"] as String
                    // Casting name to Any makes this a MutableMap<String, Any>, so it can take the
                    // optional environment entry below.
                    val params = mutableMapOf("name" to name as Any, "appId" to appId)
                    // The "environment" key is added only when present, so JS sees no key rather
                    // than a null value.
                    if (environment != null) {
                        params["environment"] = environment
                    }
                    eventsUseCase.eventEmitter.emitEvent(
                        eventName = "px-native-event",
                        data = params
                    )
                }
                // Ignore all other events
                else -> {}
            }
        }
    }
}
