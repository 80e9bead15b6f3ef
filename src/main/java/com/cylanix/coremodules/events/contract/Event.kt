/*
 * Immutable record of an event name, optional data and optional vendor tag.
 */
package com.cylanix.coremodules.events.contract

data class Event(
    val name: String,
    val data: String?,
    val vendorTag: String?
)
