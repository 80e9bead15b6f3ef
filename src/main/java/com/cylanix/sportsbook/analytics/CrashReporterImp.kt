package com.cylanix.sportsbook.analytics

import com.cylanix.crash.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporterImp(private val crashlytics: FirebaseCrashlytics) : CrashReporter {
    override fun log(key: String, message: String) {
        crashlytics.log(message)
    }

    override fun logNonFatalException(e: Exception) {
        try {
            // The exception is recorded as a non-fatal; any failure while logging is swallowed.
            crashlytics.recordException(e)
        } catch (e1: Exception) {
        }
    }
}
