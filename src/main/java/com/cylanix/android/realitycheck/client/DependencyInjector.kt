/*
 * Builds and caches the SDK's shared services, and makes new presenters and use cases wired to
 * them. The event bus, region store, environment store and auth provider are each created lazily
 * on first access and then reused for the life of this injector. Because of that, every presenter
 * and use case this instance makes shares one bus and one set of stores. Each use case gets its
 * own HTTP client and Retrofit instance, built for the environment it is given.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus
import com.cylanix.android.realitycheck.api.APIClient
import com.cylanix.android.realitycheck.api.AuthProvider
import com.cylanix.android.realitycheck.api.AuthStatusChecker
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.GsonProvider
import com.cylanix.android.realitycheck.api.IAPIClient
import com.cylanix.android.realitycheck.api.IAuthProvider
import com.cylanix.android.realitycheck.api.RCAuthInterceptor
import com.cylanix.android.realitycheck.api.RetrofitWrapper
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.presenter.RealityCheckPresenter
import com.cylanix.android.realitycheck.presenter.StringGetter
import com.cylanix.android.realitycheck.usecase.EnvironmentStore
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRCSessionStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RCSessionStore
import com.cylanix.android.realitycheck.usecase.RegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ScheduledThreadPoolExecutor

class DependencyInjector : IDependencyInjector {

    /**
     * The bus is built as a stack of wrappers, each taking the layer before it: core, sticky,
     * background dispatch, future, then null swallowing. The outermost layer is what callers
     * receive. Kotlin's default lazy is synchronized, so concurrent first accesses still build
     * only one stack.
     */
    override val eventBus: FutureEventBus by lazy {
        // This single pool has four core threads and is shared by the dispatchers, the background
        // layer and the future layer.
        val executor = ScheduledThreadPoolExecutor(4)
        val threadDispatchers = DefaultThreadDispatchers(executor)
        // The same handler is passed to the core, sticky and null-swallowing layers. It logs a
        // warning tagged "BUS" and reports the exception as non-fatal, so it does not rethrow.
        val exceptionHandler = object : InvocationExceptionHandler {
            override fun handle(e: Exception) {
                val name = "BUS"
                val message = "Consumed exception $e ${e.cause}"
                Log.warning(name, message)
                CrashLogger.logNonFatalException(e)
            }
        }

        val coreEventBus = CoreEventBus(threadDispatchers, exceptionHandler)

        val stickyEventBus = CoreStickyEventBus(coreEventBus, threadDispatchers, exceptionHandler)

        val backgroundEventBus = DispatchPostsToBackground(stickyEventBus, executor)

        val futureEventBus = CoreFutureEventBus(backgroundEventBus, executor, DefaultFutureFactory())

        SwallowNullEventBus(futureEventBus, exceptionHandler)
    }

    override val regionStore: IRegionStore by lazy { RegionStore() }

    override val environmentStore: IEnvironmentStore by lazy { EnvironmentStore() }

    /**
     * This is the same instance passed to the auth interceptor in apiClient, and the same one
     * RealityCheckSDK assigns the client token to.
     */
    override val authProvider: IAuthProvider by lazy { AuthProvider() }

    /**
     * Each call returns a new presenter, but it always shares the lazily built bus and region
     * store.
     */
    override fun presenter(callback: IRealityCheckCallback): IRealityCheckPresenter =
            RealityCheckPresenter(eventBus, regionStore, StringGetter(), callback)

    /**
     * This calls apiClient and sessionStore on every invocation, so a second call also builds a
     * second HTTP stack.
     */
    override fun usecase(sessionProvider: IRealityCheckSessionProvider, environment: Environment, callback: IRealityCheckCallback): RealityCheckUseCase {
        return RealityCheckUseCase(eventBus, apiClient(environment), sessionStore(sessionProvider), callback)
    }

    private fun sessionStore(sessionProvider: IRealityCheckSessionProvider): IRCSessionStore {
        return RCSessionStore(sessionProvider)
    }

    private fun apiClient(environment: Environment): IAPIClient {
        val client = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(RCAuthInterceptor(authProvider))
        // Retrofit rejects a base URL that is not a valid HTTP URL or that lacks a trailing slash,
        // so environment.host must meet both conditions or build fails with
        // IllegalArgumentException.
        val retrofit: Retrofit =  Retrofit.Builder()
                .baseUrl(environment.host)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.instance))
                .client(client.build())
                .build()
        val apiCaller = RetrofitWrapper(retrofit)
        val authChecker = AuthStatusChecker()

        // The API client posts to the same bus the presenter listens on.
        return APIClient(eventBus, apiCaller, authChecker)
    }
}
