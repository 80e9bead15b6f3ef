/*
 * Named event with an optional payload map, empty by default.
 */
package com.cylanix.coremodules.px.contract

data class Event(
    val name: String,
    val payload: Map<String, Any> = mapOf()
)
