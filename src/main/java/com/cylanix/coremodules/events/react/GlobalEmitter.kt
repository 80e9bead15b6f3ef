/*
 * A single process-wide emitter that forwards each call to the last assigned emitter. Emitting
 * before assignment throws.
 */
package com.cylanix.coremodules.events.react

class GlobalEmitter private constructor() : IEventEmitter {
    lateinit var emitter: IEventEmitter

    override fun emitEvent(eventName: String, data: Map<String, String?>?) {
        emitter.emitEvent(eventName, data)
    }

    companion object {
        val instance = GlobalEmitter()
    }
}
