/*
 * Bridges core events to React Native JavaScript. initialize starts the events owner, then
 * launches a collector that forwards each event from the observable stream to JavaScript as a map
 * under one event name. logEvent turns a JavaScript map into an Event and passes it into the core.
 * Events reach JavaScript only after initialize has run.
 */
package com.cylanix.coremodules.events.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.events.ICoreEventsOwner
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
class CoreEventsModule(
    reactContext: ReactApplicationContext,
    private val coreEventsOwner: ICoreEventsOwner,
    private val coreEvents: ICoreEvents,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    override fun getName(): String {
        return "CoreEventsModule"
    }

    /**
     * JavaScript event emitters call addListener and removeListeners on the module, so both exist
     * as no-ops.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty.
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty.
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            coreEventsOwner.initialize()

            // Each call to initialize starts its own collector, which runs until the flow ends or
            // the scope is cancelled.
            coroutineScope.launch {
                coreEvents.observableEvents.collect { event ->
                    eventEmitter.emitEvent(CORE_EVENTS_EVENT_KEY, event.toMap())
                }
            }

            // Resolves as soon as the collector is launched. Errors thrown later inside the
            // collector are not caught by this try.
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun logEvent(event: ReadableMap) {
        // A null name drops the event without logging anything.
        val name = event.getString(NAME_KEY) ?: return

        val eventObject = Event(
            name = name,
            data = event.getString(DATA_KEY),
            vendorTag = event.getString(VENDOR_TAG_KEY)
        )

        coreEvents.logEvent(eventObject)
    }

    /**
     * Null vendorTag and data are left out rather than stored as null. For example,
     * Event(name="a", data=null, vendorTag="v") becomes {name=a, vendorTag=v}.
     */
    private fun Event.toMap(): Map<String, String?> {
        return mutableMapOf<String, String>().apply {
            put(NAME_KEY, name)
            vendorTag?.let { put(VENDOR_TAG_KEY, it) }
            data?.let { put(DATA_KEY, it) }
        }
    }

    companion object {
        const val CORE_EVENTS_EVENT_KEY = "CoreEventsEvent"
        const val NAME_KEY = "name"
        const val DATA_KEY = "data"
        const val VENDOR_TAG_KEY = "vendorTag"
    }
}
