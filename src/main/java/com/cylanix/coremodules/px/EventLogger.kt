/*
 * Publishes events through a shared flow that is exposed read-only as events. With no replay, an
 * event emitted while nobody collects is lost.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventLogger : IEventLogger {
    private val _events = MutableSharedFlow<Event>()
    val events: Flow<Event> = _events

    override suspend fun emit(event: Event) {
        _events.emit(event)
    }
}
