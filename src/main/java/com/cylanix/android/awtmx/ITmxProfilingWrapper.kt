package com.cylanix.android.awtmx

import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions

interface ITmxProfilingWrapper {
    fun getInstance(): TMXProfiling
    fun getNewOptions(): TMXProfilingOptions
}
