/*
 * Contract for tracking JS listener counts and sending named events carrying map data.
 */
package com.pelvenor

interface ModuleEventSender {
    fun addModuleListener()
    fun emitEvent(eventName: String, data: Map<String, Any>)
    fun removeModuleListeners(count: Int)
}
