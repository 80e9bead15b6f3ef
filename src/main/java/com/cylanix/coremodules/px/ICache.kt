package com.cylanix.coremodules.px

import android.app.Application

internal interface ICache<T> {
    /**
     * Suspends until an instance is ready.
     */
    suspend fun get(): T

    fun initialize(enableDoctorApp: Boolean, application: Application?, config: Configuration?)

    fun current(): T?
}
