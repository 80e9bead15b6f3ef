package tech.solnovia

/** Date helpers of the SDK, one implementation per platform. */
interface DateServices {
    fun compare(date: String?, greaterThan: String?): Boolean
    fun getCurrentDate(): String
    fun getCurrentDateTime(): String
    fun getCurrentTimezone(): String
}
