package com.cylanix.android.awsdkutils.arch.crash

/** Where crash reports go. */
interface CrashReporter {
    fun log(key: String, message: String)
    fun logNonFatalException(e: Exception)
}

/** Reports nothing. */
class VoidCrashReporterImp : CrashReporter {
    override fun log(key: String, message: String) {}
    override fun logNonFatalException(e: Exception) {}
}
