/*
 * Supplies the flavour-specific singletons for update, deprecation, auth-failure and
 * access-control handling. The deprecation network client gets its own OkHttp client with a disk
 * cache and an auth interceptor. That client is wrapped in Retrofit and is what DeprecationUseCase
 * receives. The UpdatesPresenter provided at the bottom is the one the self-update behaviour
 * adapter receives, so both resolve to the same SelfUpdatesPresenter within one component.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.api.SportsbookDeprecationNetworkClient
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter
import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.sportsbook.core.api.retrofit.SportsbookRetrofitWrapper
import com.cylanix.sportsbook.core.api.tools.AuthInterceptor
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.usecase.DateFactory
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase
import com.cylanix.sportsbook.updates.DeprecationUseCase
import com.cylanix.sportsbook.updates.SelfUpdatesPresenter
import com.cylanix.sportsbook.updates.UpdatesPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class FlavourConfigModule {
    @Provides
    @Singleton
    fun provideDeprecationUseCase(
        bus: FutureEventBus,
        deprecationNetworkClient: DeprecationNetworkClient,
        appStateProvider: AppStateProvider,
        dateFactory: DateFactory
    ): DeprecationUseCase = DeprecationUseCase(bus,
        deprecationNetworkClient,
        appStateProvider,
        dateFactory)

    /**
     * Binds the self-update implementation to the FlavourUpdateBehaviourAdapter type, so anything
     * injecting the adapter type gets a SelfUpdateBehaviourAdapter.
     */
    @Provides
    @Singleton
    fun provideUpdateFlavourBehaviourAdapter(
        presenter: UpdatesPresenter,
        bus: EventBus
    ): FlavourUpdateBehaviourAdapter = SelfUpdateBehaviourAdapter(
        presenter,
        bus
    )

    @Provides
    @Singleton
    fun providesClientAuthFailureUseCase(
        bus: EventBus
    ): ClientAuthFailureUseCase = ClientAuthFailureUseCase(
        bus
    )

    @Provides
    @Singleton
    fun providesDeprecationNetworkClient(
        eventBus: FutureEventBus,
        configProvider: ConfigProvider,
        authProvider: AuthProvider,
        authStatusChecker: AuthStatusChecker,
        analytics: IAnalyticsManager
    ): DeprecationNetworkClient {
        // 10 * 1024 * 1024 gives 10,485,760 bytes, which is widened to Long because the OkHttp
        // Cache constructor takes a Long size.
        val cache = 10 * 1024 * 1024 // 10 MB
        // The interceptor runs on every request made through this client only. Responses are
        // cached in the directory that configProvider.cacheDir() returns.
        val builder = OkHttpClient
            .Builder()
            .cache(Cache(configProvider.cacheDir(), cache.toLong()))
            .addInterceptor(AuthInterceptor(eventBus, authProvider, authStatusChecker))

        // Retrofit's baseUrl throws if the URL's path does not end in a slash, so the configured
        // API URL must keep that form. Responses are parsed with the shared full Gson instance.
        val retrofit = Retrofit.Builder()
            .baseUrl(configProvider.fdClientApiUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(builder.build())
            .build()
        // The Retrofit instance is wrapped before being passed on, and analytics is passed by
        // name.
        return SportsbookDeprecationNetworkClient(
            eventBus,
            SportsbookRetrofitWrapper(retrofit),
            analytics = analytics
        )
    }

    @Provides
    @Singleton
    fun providesRestrictNonUSAccessUseCase(
        bus: FutureEventBus
    ): RestrictNonUSAccessUseCase = RestrictNonUSAccessUseCase(bus)

    @Provides
    @Singleton
    fun providesUpdatesPresenter(
        eventBus: FutureEventBus
    ): UpdatesPresenter = SelfUpdatesPresenter(eventBus)
}
