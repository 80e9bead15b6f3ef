/*
 * Provides the permission use case and presenter as singletons. Both are built from the same event
 * bus and app state provider, but they are separate objects.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.permissions.PermissionsPresenterImpl
import com.cylanix.sportsbook.permissions.PermissionsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PermissionsModule {
    @Provides
    @Singleton
    fun providesPermissionUseCase(bus: FutureEventBus, appState: AppStateProvider): PermissionsUseCase =
        PermissionsUseCase(bus, appState)

    /**
     * Callers inject the PermissionsPresenter interface and get a PermissionsPresenterImpl.
     */
    @Provides
    @Singleton
    fun providesPermissionsPresenter(bus: FutureEventBus, appState: AppStateProvider): PermissionsPresenter =
        PermissionsPresenterImpl(bus, appState)
}
