/*
 * Contract for emitting events to JavaScript, globally or to one view, and for counting listeners.
 */
package com.cylanix.lib.corewebview.react

interface IEventEmitter {
    fun emitEvent(eventName: String, data: Map<String, Any?>?)
    fun emitEventToView(viewId: Int, eventName: String, data: Map<String, Any?> = emptyMap())
    fun addModuleListener()
    fun removeModuleListeners(count: Int)
}
