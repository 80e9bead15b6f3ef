package com.cylanix.coremodules.events

interface ICoreEventsOwner {
    fun initialize()
}
