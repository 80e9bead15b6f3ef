package com.pelvenor

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * EventEmitter - lazily resolves an instance of the RN RCTDeviceEventEmitter and provides an
 * emitEvent() method to hide the implementation behind a lazy-init.
 *
 * @param[reactContext] react context, provides the ability to get JS modules.
 */
class EventEmitter(
    private val reactContext: ReactApplicationContext,
) : ModuleEventSender {
    // Number of JS listeners currently registered; events are only emitted while there is one.
    private var listenerCount = 0
    /**
     * The JS module is looked up on first use in emitEvent, not when the emitter is constructed.
     */
    private val moduleEmitter = lazy {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }
    private val rctEmitter : DeviceEventManagerModule.RCTDeviceEventEmitter
        // NB: this invokes the lazy { ... } initializer.
        get() = moduleEmitter.value

    override fun addModuleListener() {
        listenerCount++
    }

    override fun emitEvent(eventName: String, data: Map<String, Any>) {
        // With no JS listener, the event is dropped rather than queued, and the JS module is not
        // looked up.
        if (listenerCount >= 1) {
            // We can't send a Map<String, Any> from Kotlin to a RN JS call. We need to
            // convert it to a native map first.
            val jsParams = Arguments.makeNativeMap(data)
            rctEmitter.emit(eventName, jsParams)
        }
    }

    override fun removeModuleListeners(count: Int) {
        // This subtracts the batch size that JS reports for the removed listeners.
        listenerCount -= count
    }
}
