package com.cylanix.sportsbook.di

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthProviderImp
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun providesAuthProvider(configProvider: ConfigProvider, cookieManager: SportsBookCookieManager): AuthProvider =
        AuthProviderImp(configProvider, cookieManager)

    @Provides
    @Singleton
    fun providesAuthStatusChecker(bus: FutureEventBus): AuthStatusChecker = AuthStatusChecker(bus)
}
