/*
 * Computes the offset, in whole seconds, between a server-supplied date string and the local clock
 * truncated to whole seconds. Parse or clock failures are logged and yield null instead of
 * throwing.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.utils.DateFormatter

import java.util.Date
import java.util.concurrent.TimeUnit

class CalculateDeltaTUseCase(
    private val dateFormatter: DateFormatter,
    private val now: () -> Date = { Date() },
    private val logEventUseCase: LogEventUseCase,
) {
    private fun getNowWithoutMillis(): Date? {
        return kotlin.runCatching {
            // Mutates the Date returned by now(); e.g. 1,234,567 ms becomes 1,234,000 ms.
            now().apply {
                time = (time / 1000) * 1000
            }
        }.onFailure {
            logEventUseCase.logEvent("error", "Error: $it")
        }.getOrNull()
    }

    fun calculate(rawServerDate: String?): Long? {
        val serverDate = kotlin.runCatching {
            dateFormatter.parse(rawServerDate)
        }.onFailure {
            logEventUseCase.logEvent("error", "Error: $it")
        }.getOrNull() ?: return null

        val now = getNowWithoutMillis() ?: return null
        // Positive when the server is ahead; e.g. server 1,240,000 ms minus now 1,234,000 ms gives
        // 6000 ms, so 6 seconds, with toSeconds truncating toward zero.
        val deltaT = serverDate.time - now.time
        return TimeUnit.MILLISECONDS.toSeconds(deltaT)
    }
}
