/*
 * Keeps a private Koin application for the SDK, apart from any global Koin the host app may start.
 * start builds it with the Android context, a debug logger and the core, ID capture, permission
 * onboarding and dynamic forms modules. getKoinApplication hands it out, or null before start
 * runs.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import kotlin.jvm.JvmStatic
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

object IncodeKoin {
    /**
     * Null until start first runs; each later start replaces it.
     */
    private var instance: KoinApplication? = null
    private var started = false

    @JvmStatic
    fun start(context: Context) {
        // A repeat start closes the previous instance and resets the flag before a new
        // application replaces it.
        if (started) {
            instance?.close()
            started = false
        }
        val koinApplication = KoinApplication.init()
        // The module block runs as the module is built, so the context, logger and feature modules
        // are set on the application before this outer module, which declares nothing, is
        // registered.
        koinApplication.modules(listOf(module {
            koinApplication.androidContext(context)
            koinApplication.androidLogger(Level.DEBUG)
            koinApplication.modules(
                listOf(
                    coreModule,
                    IdCaptureModuleProvider.optionalIdCaptureModule(),
                    permissionOnboardingModule(),
                    dynamicFormsModule()
                )
            )
        }))
        instance = koinApplication
        started = true
    }

    @JvmStatic
    fun getKoinApplication(): KoinApplication? {
        return instance
    }
}
