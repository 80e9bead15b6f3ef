/*
 * Wires the account-session library into a Dagger graph. It provides the network stack (named
 * OkHttp interceptors and a RetrofitFactory over a lazily built client), the use cases that call
 * the backend, the session and user stores, request caches, keychain crypto pieces and the
 * web-view plugin. Requests flow from RemoteUserStore to LocalSessionStore, which pairs a
 * persistent data source with RemoteSessionStore; the remote store in turn drives the refresh,
 * UI-login and delete use cases. Providers marked @LibraryScope yield one instance per component,
 * so LogEventUseCase, RetrofitFactory and the REMOTE_SESSION_CACHE are shared by every consumer.
 * The three unscoped cache providers give a fresh cache to each injection point.
 */
package com.cylanix.core.libs.accountsession.di

import com.cylanix.core.libs.accountsession.contract.ISession
import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.CoreWebViewFactory
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory
import com.cylanix.core.libs.accountsession.deltat.DeltaTStore
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.keychain.Post23AlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.Post23Cryptographer
import com.cylanix.core.libs.accountsession.keychain.Post23KeyProvider
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.network.BasicAuthInterceptor
import com.cylanix.core.libs.accountsession.network.DeltaTInterceptor
import com.cylanix.core.libs.accountsession.network.LoggingInterceptor
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory
import com.cylanix.core.libs.accountsession.store.ISessionStore
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteUserStore
import com.cylanix.core.libs.accountsession.store.SessionExpiryCoordinatorFactory
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase
import com.cylanix.core.libs.accountsession.usecase.DeleteSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.GetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.GetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.IGetUserUseCase
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.ExternalURLHandler
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlinx.coroutines.CoroutineScope

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Holds no state of its own. Every dependency comes from another provider here or from bindings
 * elsewhere in the component, such as the named coroutine scopes, the OkHttpClient and the
 * persistent session data source.
 */
@Module
class LibraryModule {

    /**
     * The plugin gets the same scoped REMOTE_SESSION_CACHE instance as RemoteSessionStore, so
     * session results cached by one are visible to the other. The trailing arguments are passed by
     * name, which lets the constructor keep other parameters with defaults.
     */
    @LibraryScope
    @Provides
    fun provideAccountSessionCoreWebViewPlugin(
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        coreIoC: ICoreIoC,
        externalURLHandler: IExternalURLHandler,
        logEventUseCase: LogEventUseCase,
        @Named("REMOTE_SESSION_CACHE")
        remoteSessionCache: IRequestCache<SessionResult>
    ) = AccountSessionCoreWebViewPlugin(coroutineScope, coreIoC, externalURLHandler, logEventUseCase = logEventUseCase, remoteSessionCache = remoteSessionCache)

    @LibraryScope
    @Provides
    @Named("BASIC_AUTH_INTERCEPTOR")
    fun provideBasicAuthInterceptor(
        coreIoC: ICoreIoC,
        logEventUseCase: LogEventUseCase
    ): Interceptor {
        // Both arguments come from scoped providers, so this interceptor logs through the same
        // LogEventUseCase as the rest of the library.
        return BasicAuthInterceptor(coreIoC, logEventUseCase)
    }

    /**
     * DateFormatter and LogEventUseCase are both scoped, so the delta-T calculation shares their
     * single instances.
     */
    @LibraryScope
    @Provides
    fun provideCalculateDeltaTUseCase(
        dateFormatter: DateFormatter,
        logEventUseCase: LogEventUseCase
    ) = CalculateDeltaTUseCase(
        dateFormatter = dateFormatter,
        logEventUseCase = logEventUseCase
    )

    /**
     * ICorePx is looked up in the service locator at first injection, not at module creation. If
     * nothing has registered it by then, requireNotNull throws IllegalArgumentException with the
     * given message. Because the binding is scoped, a successful lookup is done only once and the
     * same pxInterceptor is reused.
     */
    @LibraryScope
    @Provides
    @Named("CORE_PX_INTERCEPTOR")
    fun provideCorePxInterceptor(coreIoC: ICoreIoC): Interceptor = requireNotNull(
        coreIoC.resolve(ICorePx::class.java)
    ) { "Make sure to initialize ICorePx" }.pxInterceptor

    @LibraryScope
    @Provides
    fun provideCoreWebViewFactory(): ICoreWebViewFactory = CoreWebViewFactory()

    /**
     * getInstance returns a process-wide registry, so every component that uses this module sees
     * the same plugin registrations.
     */
    @LibraryScope
    @Provides
    fun provideCoreWebViewPluginRegistry(): ICoreWebViewPluginRegistry =
        CoreWebViewPluginRegistry.getInstance()

    /**
     * Despite the method name, this binds LogEventUseCase, the logging dependency that nearly
     * every other provider in this module takes.
     */
    @LibraryScope
    @Provides
    fun provideCreateEventUseCase(
        coreIoC: ICoreIoC
    ) = LogEventUseCase(coreIoC)

    @LibraryScope
    @Provides
    fun provideDateFormatter(): DateFormatter = DateFormatter()

    /**
     * The delete use case is exposed only through IDeletableSessionStore under this name, and
     * provideRemoteSessionStore asks for it by that qualifier.
     */
    @LibraryScope
    @Provides
    @Named("DELETE_SESSION_USE_CASE")
    fun provideDeleteSessionUseCase(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        logEventUseCase: LogEventUseCase
    ): IDeletableSessionStore {
        return DeleteSessionUseCase(retrofitFactory, coroutineScope, logEventUseCase)
    }

    /**
     * The interceptor only holds the IDeltaTStore. Since the store is scoped, the interceptor and
     * any other reader of the store share one instance.
     */
    @LibraryScope
    @Provides
    @Named("DELTA_T_INTERCEPTOR")
    fun provideDeltaTInterceptor(deltaTStore: IDeltaTStore): Interceptor {
        return DeltaTInterceptor(deltaTStore = deltaTStore)
    }

    /**
     * The store's values come from CalculateDeltaTUseCase, which relies on the scoped
     * DateFormatter for parsing and formatting.
     */
    @LibraryScope
    @Provides
    fun provideDeltaTStore(
        calculateDeltaTUseCase: CalculateDeltaTUseCase
    ): IDeltaTStore {
        return DeltaTStore(calculateDeltaTUseCase)
    }

    /**
     * The use case runs its work on the IO scope and reaches the backend through the shared
     * RetrofitFactory.
     */
    @LibraryScope
    @Provides
    fun provideGetPriorSessionUseCase(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        logEventUseCase: LogEventUseCase
    ): IGetPriorSessionUseCase {
        return GetPriorSessionUseCase(
            coroutineScope = coroutineScope,
            retrofitFactory = retrofitFactory,
            logEventUseCase = logEventUseCase
        )
    }

    /**
     * The factory is a lambda over the fun interface. Each call builds a new GetUserUseCase, while
     * the scope, RetrofitFactory and logger captured here are the shared scoped instances.
     */
    @LibraryScope
    @Provides
    fun provideGetUserUseCaseFactory(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        logEventUseCase: LogEventUseCase
    ): IGetUserUseCaseFactory {
        return IGetUserUseCaseFactory { GetUserUseCase(coroutineScope, retrofitFactory, logEventUseCase) }
    }

    /**
     * This store runs on the default scope rather than the IO scope. It receives the unqualified
     * IRequestCache<SessionResult>, which resolves to the unscoped
     * provideSessionResultRequestCache, so its cache is separate from the REMOTE_SESSION_CACHE
     * used by the remote store and the plugin.
     */
    @LibraryScope
    @Provides
    fun provideLocalSessionStore(
        @Named("DEFAULT_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        @Named("PERSISTENT_SESSION_DATA_SOURCE")
        persistentSessionDataSource: ISessionDataSource,
        @Named("REMOTE_SESSION_STORE")
        remoteSessionStore: ISessionStore,
        requestCache: IRequestCache<SessionResult>,
        sessionExpiryCoordinatorFactory: ISessionExpiryCoordinatorFactory,
        logEventUseCase: LogEventUseCase
    ): IObservableSessionStore {
        return LocalSessionStore(
            coroutineScope = coroutineScope,
            persistentSessionDataSource = persistentSessionDataSource,
            remoteSessionStore = remoteSessionStore,
            sessionRequestCache = requestCache,
            logEventUseCase = logEventUseCase,
            sessionExpiryCoordinatorFactory = sessionExpiryCoordinatorFactory
        )
    }

    @LibraryScope
    @Provides
    @Named("LOGGING_INTERCEPTOR")
    fun provideLoggingInterceptor(
        logEventUseCase: LogEventUseCase
    ): Interceptor {
        return LoggingInterceptor(logEventUseCase)
    }

    /**
     * Lazy defers building the OkHttpClient until RetrofitFactory first calls get(). Dagger's Lazy
     * then returns that same client on later calls.
     */
    @LibraryScope
    @Provides
    fun provideNetworkApiFactory(
        okHttpClient: Lazy<OkHttpClient>,
        coreIoC: ICoreIoC
    ): RetrofitFactory =
        RetrofitFactory(okHttpClient = okHttpClient, coreIoC = coreIoC,)

    /**
     * The factory keeps the shared dependencies and hands them to each refresh use case it
     * creates. DateFormatter is passed in here, unlike the other use-case providers.
     */
    @LibraryScope
    @Provides
    fun provideRefreshSessionUseCaseFactory(
        retrofitFactory: RetrofitFactory,
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        dateFormatter: DateFormatter,
        logEventUseCase: LogEventUseCase
    ): IRefreshSessionUseCaseFactory = RefreshSessionUseCaseFactory(
        retrofitFactory = retrofitFactory,
        coroutineScope = coroutineScope,
        dateFormatter = dateFormatter,
        logEventUseCase = logEventUseCase
    )

    /**
     * Scoped, so all three qualified consumers of this cache share one RequestCache instance.
     */
    @LibraryScope
    @Provides
    @Named("REMOTE_SESSION_CACHE")
    fun provideRemoteSessionCache(): IRequestCache<SessionResult> {
        return RequestCache()
    }

    /**
     * Only the delete use case and the cache are taken by qualifier. The refresh and UI-login
     * factories resolve by type, and the UI-login factory is bound elsewhere in the graph.
     */
    @LibraryScope
    @Provides
    @Named("REMOTE_SESSION_STORE")
    fun provideRemoteSessionStore(
        @Named("DEFAULT_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        refreshSessionUseCaseFactory: IRefreshSessionUseCaseFactory,
        getSessionWithUIUseCaseFactory: IGetSessionWithUIUseCaseFactory,
        @Named("DELETE_SESSION_USE_CASE")
        deleteSessionUseCase: IDeletableSessionStore,
        @Named("REMOTE_SESSION_CACHE")
        requestCache: IRequestCache<SessionResult>,
        logEventUseCase: LogEventUseCase
    ): ISessionStore {
        return RemoteSessionStore(
            coroutineScope = coroutineScope,
            refreshSessionUseCaseFactory = refreshSessionUseCaseFactory,
            getSessionWithUIUseCaseFactory = getSessionWithUIUseCaseFactory,
            deleteSessionUseCase = deleteSessionUseCase,
            sessionRequestCache = requestCache,
            logEventUseCase = logEventUseCase
        )
    }

    /**
     * The user store reads sessions through the observable local store. It gets its own unscoped
     * User? cache; because this provider is scoped, that cache is created once for the store's
     * lifetime.
     */
    @LibraryScope
    @Provides
    fun provideRemoteUserStore(
        localSessionStore: IObservableSessionStore,
        userRequestCache: IRequestCache<User?>,
        getUserUseCaseFactory: IGetUserUseCaseFactory,
        @Named("IO_COROUTINE_SCOPE")
        coroutineScope: CoroutineScope,
        logEventUseCase: LogEventUseCase
    ): IReadyOnlyUserStore {
        return RemoteUserStore(
            localSessionStore = localSessionStore,
            userRequestCache = userRequestCache,
            getUserUseCaseFactory = getUserUseCaseFactory,
            coroutineScope = coroutineScope,
            logEventUseCase = logEventUseCase
        )
    }

    /**
     * Unscoped: each injection point receives a new, independent cache instance.
     */
    @Provides
    fun provideSessionRequestCache(): IRequestCache<ISession> = RequestCache<ISession>()

    @Provides
    fun provideSessionResultRequestCache(): IRequestCache<SessionResult> = RequestCache<SessionResult>()

    @Provides
    fun provideUserRequestCache(): IRequestCache<User?> = RequestCache<User?>()

    /**
     * The factory is scoped, so LocalSessionStore gets one factory. Each coordinator it produces
     * shares the same logger.
     */
    @LibraryScope
    @Provides
    fun provideSessionExpiryCoordinatorFactory(
        logEventUseCase: LogEventUseCase
    ): ISessionExpiryCoordinatorFactory {
        return SessionExpiryCoordinatorFactory(logEventUseCase)
    }

    /**
     * One parameter set is shared by CipherProvider and the key provider, so both use the same
     * algorithm settings.
     */
    @LibraryScope
    @Provides
    fun providesAlgorithmParameters(): IAlgorithmParameters =
        Post23AlgorithmParameters()

    @LibraryScope
    @Provides
    fun providesCipherProvider(
        algorithmParameters: IAlgorithmParameters,
        logEventUseCase: LogEventUseCase
    ): CipherProvider = CipherProvider(algorithmParameters, logEventUseCase)


    /**
     * Wraps the global CoreIoC singleton. Lookups such as the ICorePx resolution above therefore
     * depend on registrations made elsewhere in the process.
     */
    @LibraryScope
    @Provides
    fun providesCoreIoC(): ICoreIoC = CoreIoC.getInstance()

    @LibraryScope
    @Provides
    fun providesCryptographer(): ICryptographer =
        Post23Cryptographer()

    /**
     * The handler receives the service locator rather than concrete dependencies and resolves what
     * it needs through it.
     */
    @LibraryScope
    @Provides
    fun providesExternalURLHandler(
        coreIoC: ICoreIoC
    ): IExternalURLHandler = ExternalURLHandler(
        coreIoC = coreIoC
    )

    @LibraryScope
    @Provides
    fun providesKeyProvider(
        coreIoC: ICoreIoC,
        algorithmParameters: IAlgorithmParameters,
        logEventUseCase: LogEventUseCase
    ): IKeyProvider = Post23KeyProvider(algorithmParameters, logEventUseCase)

    companion object
}
