/*
 * Implements DateServices with Joda-Time, reporting the current date, date-time and zone in the
 * default zone as strings.
 */
package tech.solnovia

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

public class AndroidDateServices: DateServices {
    override fun compare(date: String?, greaterThan: String?): Boolean =
        try {
            // Null becomes an empty string, which fails parsing and yields false; equal dates also
            // give false since the comparison is strict.
            LocalDate.parse(date ?: "") > LocalDate.parse(greaterThan ?: "")
        } catch (_: Exception) {
            false
        }

    override fun getCurrentDate(): String =
        LocalDate.now(DateTimeZone.getDefault()).toString()

    override fun getCurrentDateTime(): String =
        LocalDateTime.now(DateTimeZone.getDefault()).toString()

    override fun getCurrentTimezone(): String =
        DateTimeZone.getDefault().toString()
}
