/*
 * Contract for logging events and observing them as a Flow.
 */
package com.cylanix.coremodules.events.contract

import kotlinx.coroutines.flow.Flow

interface ICoreEvents {
    val observableEvents: Flow<Event>
    fun logEvent(event: Event)
}
