package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends each new server clock offset (seconds) to JS as the "DeltaT" device event while JS listens.
 */
class DeltaTEventEmitter(private val reactContext: ReactApplicationContext) : IDeltaTEventEmitter {
    private var listeners = 0

    override fun addListener() {
        listeners++
    }

    override fun removeListener() {
        if (listeners > 0) listeners--
    }

    override fun hasListeners(): Boolean = listeners > 0

    override fun emitEvent(deltaT: Int) {
        if (!hasListeners()) return
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(EVENT_NAME, deltaT)
    }

    companion object {
        const val EVENT_NAME = "DeltaT"
    }
}
