package com.telrofen.welcome_sdk.ui.id_capture.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The ID capture screens are an optional part of the SDK: their Koin module is looked up by name, and a build
 * without them gets an empty module.
 */
object IdCaptureModuleProvider {
    private const val MODULE_CLASS = "com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleKt"

    @JvmStatic
    fun optionalIdCaptureModule(): Module = try {
        Class.forName(MODULE_CLASS).getMethod("idCaptureModule").invoke(null) as Module
    } catch (e: ReflectiveOperationException) {
        module { }
    }
}
