/*
 * Routes non-fatal exceptions to a single shared CrashReporter that starts as
 * VoidCrashReporterImp, and get hands that reporter to callers.
 */
package com.cylanix.android.awsdkutils.arch.crash

import kotlin.jvm.JvmStatic

/**
 * The entry point to our crash reporting.
 *
 */
class CrashLogger {

    companion object {
        private var logger: CrashReporter = VoidCrashReporterImp()

        @JvmStatic
        fun logNonFatalException(e: Exception) = logger.logNonFatalException(e)

        @JvmStatic
        fun get() = logger
    }
}
