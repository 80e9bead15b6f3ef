/*
 * Dagger module that binds ConfigProvider to ProdConfigProvider, built from the Application, the
 * shared preferences and the app's cache directory. It binds the JS helper and logger interfaces
 * to VoidHelperInterface and VoidLogger.
 */
package com.cylanix.sportsbook.di

import android.app.Application

import com.cylanix.android.core.Logger
import com.cylanix.android.core.VoidLogger
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.debug.JSHelperInterface
import com.cylanix.sportsbook.debug.VoidHelperInterface

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BuildTypeConfigModule(private val application: Application) {
    /**
     * The named preferences come from AppModule's providesDefaultSharedPrefs, so both modules must
     * be installed in the same component.
     */
    @Provides
    @Singleton
    fun provideConfigProvider(
        @Named("default-shared-prefs")
        sharedPref: KeyValueStore,
    ): ConfigProvider = ProdConfigProvider(application, sharedPref, application.cacheDir)

    @Provides
    @Singleton
    fun provideHelper(): JSHelperInterface = VoidHelperInterface()

    @Provides
    @Singleton
    fun provideLogger(): Logger = VoidLogger()
}
