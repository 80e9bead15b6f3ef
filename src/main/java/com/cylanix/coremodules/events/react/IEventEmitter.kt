package com.cylanix.coremodules.events.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Map<String, String?>?)
}
