package datetime

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/** Date-time helpers of the SDK's common code (CommonDateServices), over Joda-Time. */
enum class Clocks {
    Default;

    fun clock(): () -> Long = System::currentTimeMillis
}

enum class Zones {
    Default;

    fun zone(): DateTimeZone = DateTimeZone.getDefault()
}

enum class LocalDates {
    Default;

    fun parse(text: String): LocalDate = LocalDate.parse(text)
}

/** A local date-time; [date] is its date part. */
class DateTime(private val value: LocalDateTime) {
    val date: LocalDate get() = value.toLocalDate()

    override fun toString(): String = value.toString()
}

object DateTimes {
    fun now(clock: () -> Long, zone: DateTimeZone): DateTime = DateTime(LocalDateTime(clock(), zone))
}
