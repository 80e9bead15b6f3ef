package com.cylanix.crash

// The app's crash reporting is the SDK utilities' one.
typealias CrashLogger = com.cylanix.android.awsdkutils.arch.crash.CrashLogger
typealias CrashReporter = com.cylanix.android.awsdkutils.arch.crash.CrashReporter
typealias VoidCrashReporterImp = com.cylanix.android.awsdkutils.arch.crash.VoidCrashReporterImp
