package com.cylanix.coremodules.events.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends module events to JS. The module's addListener is a no-op, so events go out whatever the
 * listener count.
 */
class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
    private val moduleEmitter by lazy {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }

    override fun emitEvent(eventName: String, data: Map<String, String?>?) {
        val payload = data?.let {
            Arguments.createMap().apply { it.forEach { (key, value) -> putString(key, value) } }
        }
        moduleEmitter.emit(eventName, payload)
    }
}
