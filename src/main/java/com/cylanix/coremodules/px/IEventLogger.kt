package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.Event

internal interface IEventLogger {
    suspend fun emit(event: Event)
}
