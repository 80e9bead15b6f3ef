/*
 * Wraps a level and message into a JSON log event and passes it to the core events service
 * resolved from the IoC container.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.ICoreIoC
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogEventUseCase(private val coreIoC: ICoreIoC) {
    private var coreEvents: ICoreEvents? = null

    /**
     * Uses the stored instance when it is set, otherwise resolves ICoreEvents from the container;
     * a null result makes logEvent drop the event.
     */
    private fun getCoreEvents(): ICoreEvents? =
        coreEvents ?: coreIoC.resolve(ICoreEvents::class.java)

    private fun getFormattedDate(): String {
        // Month-day and time with milliseconds, with no year; Locale.ROOT keeps the output
        // independent of the device locale.
        val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.ROOT)

        return simpleDateFormat.format(Date())
    }

    fun logEvent(level: String, message: String) {
        val event = Event(
            "AccountSessionLibrary",
            JSONObject(
                mapOf(
                    "log" to mapOf(
                        "timestamp" to getFormattedDate(),
                        "level" to level,
                        "message" to message
                    )
                )
            ).toString(),
            "UMLogs"
        )

        getCoreEvents()?.logEvent(event)
    }

    companion object
}
