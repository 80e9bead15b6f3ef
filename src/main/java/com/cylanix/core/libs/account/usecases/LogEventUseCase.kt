/*
 * Wraps text in an AccountFlow event and sends it to an ICoreEvents service taken from the IoC
 * container.
 */
package com.cylanix.core.libs.account.usecases

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.ICoreIoC

class LogEventUseCase(private val coreIoC: ICoreIoC) {
    /**
     * Resolved from the IoC while the field is null; a null result silently drops events.
     */
    private var coreEvents: ICoreEvents? = null
        get() = field ?: coreIoC.resolve(ICoreEvents::class.java)

    fun logEvent(data: String) {
        val event = Event("AccountFlow", data, "AccountLibrary")
        coreEvents?.logEvent(event)
    }

    companion object
}
