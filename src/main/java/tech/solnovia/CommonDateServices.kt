/*
 * Implements DateServices on the datetime library's default clock and zone, returning the current
 * date, date-time and zone as strings.
 */
package tech.solnovia

import datetime.Clocks
import datetime.DateTimes
import datetime.LocalDates
import datetime.Zones

public class CommonDateServices : DateServices {

    override fun compare(date: String?, greaterThan: String?): Boolean =
        try {
            // Null becomes an empty string, which fails parsing and yields false; equal dates also
            // give false.
            LocalDates.Default.parse(date ?: "") > LocalDates.Default.parse(greaterThan ?: "")
        } catch (_: Exception) {
            false
        }

    /**
     * Takes the date part of the current date-time.
     */
    override fun getCurrentDate(): String =
        DateTimes.now(Clocks.Default.clock(), Zones.Default.zone()).date.toString()

    override fun getCurrentDateTime(): String =
        DateTimes.now(Clocks.Default.clock(), Zones.Default.zone()).toString()

    override fun getCurrentTimezone(): String =
        Zones.Default.zone().toString()
}
