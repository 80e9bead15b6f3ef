/*
 * Gives AWTmx the SDK's shared profiling instance and a new options object on each call, through
 * ITmxProfilingWrapper.
 */
package com.cylanix.android.awtmx

import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions

class TmxProfilingWrapper : ITmxProfilingWrapper{

    override fun getInstance(): TMXProfiling {
        return TMXProfiling.getInstance()
    }

    override fun getNewOptions(): TMXProfilingOptions {
        return TMXProfilingOptions()
    }

}
