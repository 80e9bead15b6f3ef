package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.WritableMap

internal interface IEventEmitter {
    fun emitEvent(eventName: String, data: WritableMap?)
}
