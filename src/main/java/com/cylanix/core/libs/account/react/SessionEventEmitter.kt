package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends a product's session (null once it is gone) to JS as the "Session:<product>" device event,
 * while JS listens for that product.
 */
class SessionEventEmitter(private val reactContext: ReactApplicationContext) : ISessionEventEmitter {
    private val listeners = mutableMapOf<String, Int>()

    override fun addListener(key: String) {
        listeners[key] = (listeners[key] ?: 0) + 1
    }

    override fun removeListener(key: String) {
        val count = (listeners[key] ?: 0) - 1
        if (count > 0) listeners[key] = count else listeners.remove(key)
    }

    override fun hasListeners(key: String): Boolean = (listeners[key] ?: 0) > 0

    override fun emitEvent(key: String, session: WritableMap?) {
        if (!hasListeners(key)) return
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName(key), session)
    }

    companion object {
        fun eventName(key: String) = "Session:$key"
    }
}
