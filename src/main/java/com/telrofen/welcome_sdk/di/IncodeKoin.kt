package com.telrofen.welcome_sdk.di

import android.content.Context
import bh.b_2
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import kotlin.jvm.JvmStatic
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

object IncodeKoin {
    private var instance: b_2? = null
    private var started = false

    @JvmStatic
    fun start(context: Context) {
        // A repeat start calls a() on the previous instance and resets the flag before a new
        // application replaces it.
        if (started) {
            instance?.a()
            started = false
        }
        val koinApplication = b_2.c.a()
        koinApplication.d(listOf(lh.b_2.b {
            koinApplication.androidContext(context)
            koinApplication.androidLogger(Level.DEBUG)
            koinApplication.d(
                listOf(
                    coreModule,
                    IdCaptureModuleProvider.optionalIdCaptureModule(),
                    permissionOnboardingModule(),
                    dynamicFormsModule()
                )
            )
        }))
        // The instance and flag are set only after the whole module list has been loaded.
        instance = koinApplication
        started = true
    }

    /**
     * Returns null until start has run at least once.
     */
    @JvmStatic
    fun getKoinApplication(): b_2? {
        return instance
    }
}
