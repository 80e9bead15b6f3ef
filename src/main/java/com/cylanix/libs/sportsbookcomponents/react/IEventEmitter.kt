package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.WritableMap

internal interface IEventEmitter {
    fun emitEvent(eventName: String, data: WritableMap?)
}
