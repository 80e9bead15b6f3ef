/*
 * Setup entry point, where the application and the configuration may both be passed as null.
 */
package com.cylanix.coremodules.px

import android.app.Application

interface ICorePxInitializer {
    fun initialize(enableDoctorApp: Boolean, application: Application?, config: Configuration?)
}
