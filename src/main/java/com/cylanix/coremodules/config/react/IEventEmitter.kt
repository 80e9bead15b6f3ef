package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.WritableMap

internal interface IEventEmitter {
    fun emitEvent(eventName: String, data: WritableMap?)
}
