package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

internal class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {
    private val moduleEmitter by lazy {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }

    override fun emitEvent(eventName: String, data: WritableMap?) {
        moduleEmitter.emit(eventName, data)
    }
}
