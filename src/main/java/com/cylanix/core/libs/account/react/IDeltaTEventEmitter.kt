package com.cylanix.core.libs.account.react

interface IDeltaTEventEmitter {
    fun addListener()
    fun removeListener()
    fun hasListeners(): Boolean
    fun emitEvent(deltaT: Int)
}
