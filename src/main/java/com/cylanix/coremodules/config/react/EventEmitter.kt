package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends module events to JS. The module's addListener is a no-op, so events go out whatever the
 * listener count.
 */
internal class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
    private val moduleEmitter by lazy {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }

    override fun emitEvent(eventName: String, data: WritableMap?) {
        moduleEmitter.emit(eventName, data)
    }
}
