package com.cylanix.coremodules.deeplinks.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Map<String, String>)
}
