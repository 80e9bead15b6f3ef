package com.cylanix.sportsbook.di

import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckCallback
import com.cylanix.sportsbook.reality.RealityCheckEnvironmentMapper
import com.cylanix.sportsbook.reality.RealityCheckV2SessionProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The reality-check SDK, on the client API's environment and the app's region. */
@Module
class RCModule {
    @Provides
    @Singleton
    fun provideRealityCheckSessionProvider(): IRealityCheckV2SessionProvider = RealityCheckV2SessionProvider()

    @Provides
    @Singleton
    fun provideIRealityCheckCallback(bus: StickyEventBus): IRealityCheckCallback = RealityCheckCallback(bus)

    @Provides
    fun providesRealityCheckEnvironmentMapper(): IRealityCheckEnvironmentMapper = RealityCheckEnvironmentMapper()

    @Provides
    @Singleton
    fun providesRealityCheck(
        configProvider: ConfigProvider,
        stateStore: IStateStore,
        sessionProvider: IRealityCheckV2SessionProvider,
        callback: IRealityCheckCallback,
        environmentMapper: IRealityCheckEnvironmentMapper
    ): IRealityCheck = RealityCheck.newInstance(
        configProvider.fdClientApiToken(),
        sessionProvider,
        environmentMapper.map(configProvider.fdClientApiUrl()) ?: Environment.Prod,
        callback,
        stateStore.state ?: ""
    )
}
