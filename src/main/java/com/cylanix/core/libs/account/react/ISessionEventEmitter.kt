package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.WritableMap

interface ISessionEventEmitter {
    fun addListener(key: String)
    fun removeListener(key: String)
    fun hasListeners(key: String): Boolean
    fun emitEvent(key: String, session: WritableMap?)
}
