/*
 * Exposes account-session operations, each keyed on the product key of the app domain in the
 * config that is resolved through coreIoC on every call. Asynchronous methods return a
 * CompletableDeferred that a coroutine on the injected scope completes later; when there is no
 * config or app domain they return an already completed default (false, UNAUTHENTICATED or null).
 * Session reads go through localSessionStore, with getSessionAsync coalescing duplicate requests
 * via sessionRequestCache. Validity and authentication checks read persistentSessionDataSource
 * directly. All fields are injected in init, and initialize registers the instance with the IoC
 * container and adds the web view plugin.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.core.libs.accountsession.contract.AuthenticationStatus
import com.cylanix.core.libs.accountsession.contract.ISession
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountsession.contract.PriorSession
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import com.cylanix.core.libs.accountsession.di.DaggerLibraryComponent
import com.cylanix.core.libs.accountsession.di.ILibraryComponent
import com.cylanix.core.libs.accountsession.model.isValid
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.utils.getSummary
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The default argument builds a fresh Dagger component, so each construction gets its dependencies
 * from that component unless a test passes its own.
 */
class SessionManager(
    libraryComponent: ILibraryComponent = DaggerLibraryComponent.builder().build()
) : ISessionManagerOwner, ISessionManager {

    /**
     * Used both to resolve the config on every access and to register this instance in initialize.
     */
    @Inject
    internal lateinit var coreIoC: ICoreIoC

    /**
     * Coroutines launched here are not tied to the caller's scope, so cancelling the caller does
     * not stop the lookup that completes a returned deferred.
     */
    @Named("DEFAULT_COROUTINE_SCOPE")
    @Inject
    internal lateinit var coroutineScope: CoroutineScope

    @Inject
    internal lateinit var coreWebViewPluginRegistry: ICoreWebViewPluginRegistry

    @Inject
    internal lateinit var accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin

    @Inject
    internal lateinit var localSessionStore: IObservableSessionStore

    @Inject
    internal lateinit var remoteUserStore: IReadyOnlyUserStore

    /**
     * Holds one pending request per product key and hint, which lets concurrent getSessionAsync
     * calls share a single store lookup.
     */
    @Inject
    internal lateinit var sessionRequestCache: IRequestCache<ISession?>

    @Inject
    internal lateinit var getPriorSessionUseCase: IGetPriorSessionUseCase

    @Inject
    internal lateinit var deltaTStore: IDeltaTStore

    @Inject
    internal lateinit var logEventUseCase: LogEventUseCase

    /**
     * Read directly by checkValidSession and getAuthenticationStatus instead of going through
     * localSessionStore.
     */
    @Named("PERSISTENT_SESSION_DATA_SOURCE")
    @Inject
    internal lateinit var persistentSessionDataSource: ISessionDataSource

    /**
     * Resolved on each access rather than cached, so a config registered after construction is
     * still seen; it is null while ICoreConfig is not registered.
     */
    private val config: Config?
        get() {
            return coreIoC.resolve(ICoreConfig::class.java)?.config
        }

    init {
        // Must run before any field is touched; reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        libraryComponent.inject(this)
    }

    /**
     * Resolves true only when the persisted session has a valid login token with a non-blank jwt
     * and a getSessionAsync call using that token yields a session. For example, an expired token
     * gives a null jwt and resolves false without calling getSessionAsync.
     */
    override fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean> {
        config?.appDomain?.productKey?.let { productKeyString ->
            logEventUseCase.logEvent("info", "Checking for valid session and $productKeyString")
            val sessionValidationPromise = CompletableDeferred<Boolean>()
            coroutineScope.launch {
                val localSession = persistentSessionDataSource.get(productKeyString)
                // The trailing let runs even when the session or token is missing, receiving null
                // and so completing false.
                localSession?.loginToken?.let { token ->
                    if (token.isValid()) {
                        token.jwt
                    } else {
                        null
                    }
                }.let { jwt ->
                    if ((jwt == null) || (jwt.isBlank())) {
                        sessionValidationPromise.complete(
                            false
                        )
                    } else {
                        // Goes through the request cache, so this may join a lookup already
                        // pending for the same product key and hint.
                        val session = getSessionAsync(
                            SessionHint.UseLoginToken(
                                jwt
                            ),
                            appDomain = appDomain
                        ).await()
                        sessionValidationPromise.complete(
                            session != null
                        )
                    }
                }
            }
            return sessionValidationPromise
        }
        // Without a config or product key the answer is false immediately.
        return CompletableDeferred(
            false
        )
    }

    override fun clearSession(appDomain: AppDomain?) {
        config?.appDomain?.let { currentAppDomain ->
            val productKeyString = currentAppDomain.productKey
            // Cancellation happens synchronously, before the launched coroutine reads and deletes
            // the session.
            localSessionStore.cancel(productKeyString)
            coroutineScope.launch {
                localSessionStore.getAsync(
                    SessionHint.Local,
                    productKeyString
                ).await().also { sessionStoreResponse ->
                    val sessionId = sessionStoreResponse.sessionOrNull?.sessionId
                    logEventUseCase.logEvent("info", "Clear Session $sessionId has been requested for $productKeyString")
                    // Called even when no local session exists, in which case null is passed along
                    // with the product key.
                    localSessionStore.delete(
                        sessionStoreResponse.sessionOrNull, productKeyString
                    )
                    logEventUseCase.logEvent("info", "Clear Session $sessionId for $productKeyString has been returned to consumers")
                }
            }
        }
    }

    override fun getObservableDeltaT(): Flow<Long> {
        return deltaTStore.observableDeltaT
    }

    override fun getDeltaT(): Long? {
        return deltaTStore.getDeltaT()
    }

    /**
     * Decides purely from the persisted session: AUTHENTICATED when it is valid, UNAUTHENTICATED
     * when it is missing, invalid, or reading it throws, with the failure logged first.
     */
    override fun getAuthenticationStatus(
        appDomain: AppDomain?
    ): Deferred<AuthenticationStatus> {
        // A plain let is used here, so the null check inside decides between launching the lookup
        // and falling through to the default.
        config?.appDomain?.productKey.let { productKeyString ->
            if (productKeyString != null) {
                CompletableDeferred<AuthenticationStatus>().let { authenticationStatusDeferred ->
                    coroutineScope.launch {
                        val authStatus = runCatching { persistentSessionDataSource.get(productKeyString) }
                            .onFailure { throwable ->
                                logEventUseCase.logEvent("error", "Authentication status request failed to check local session ${throwable.message}")
                            }.getOrNull()?.let { session ->
                                when (session.isValid()) {
                                    true -> AuthenticationStatus.AUTHENTICATED
                                    else -> AuthenticationStatus.UNAUTHENTICATED
                                }
                            } ?: AuthenticationStatus.UNAUTHENTICATED
                        logEventUseCase.logEvent("info", "Authentication status has been returned to consumers")
                        authenticationStatusDeferred.complete(authStatus)
                    }
                    return authenticationStatusDeferred
                }
            }
        }
        return CompletableDeferred(
            AuthenticationStatus.UNAUTHENTICATED
        )
    }

    @Deprecated(
        message = "This method should only be used in the cases where we have to pass the loginToken such as Casino and cross-sell, " +
                "consumer apps shouldn't need to refresh a session manually. Refreshing the session is the responsibility of the account-session library"
    )
    /**
     * Completes with the jwt of the locally stored session, or null when there is no session or
     * token.
     */
    override fun getLoginTokenAsync(): Deferred<String?> {
        config?.appDomain?.let { appDomain ->
            return CompletableDeferred<String?>().apply {
                coroutineScope.launch {
                    localSessionStore.getAsync(SessionHint.Local, appDomain.productKey).await().run {
                        this.sessionOrNull?.loginToken?.jwt
                    }.also {
                        this@apply.complete(
                            it
                        )
                    }
                }
            }
        }
        return CompletableDeferred(
            null
        )
    }

    override fun getObservable(
        appDomain: AppDomain?
    ): Flow<ISession?>? {
        // Returns null rather than an empty flow when no app domain is configured.
        return config?.appDomain?.let { appDomain ->
            logEventUseCase.logEvent("info", "Observing session updates has started for ${appDomain.productKey}")
            localSessionStore.getObservable(
                appDomain.productKey
            )
        }
    }

    /**
     * Needs a silently obtained session first; when none exists the result is null and the
     * prior-session use case is never called.
     */
    override fun getPriorSession(): Deferred<PriorSession?> {
        val priorSessionPromise = CompletableDeferred<PriorSession?>()
        coroutineScope.launch {
            logEventUseCase.logEvent("info", "Prior Session has been requested")
            val session = getSessionAsync(SessionHint.Silent).await()
            if (session == null) {
                priorSessionPromise.complete(
                    null
                )
            } else {
                val result = getPriorSessionUseCase.getPriorSession(
                    session
                ).await()
                logEventUseCase.logEvent("info", "Prior Session has been returned to consumers")
                priorSessionPromise.complete(
                    result
                )
            }
        }
        return priorSessionPromise
    }

    /**
     * The cache reports whether the request is new; only the first caller for a product key and
     * hint launches the store lookup, and later callers receive the same pending deferred.
     */
    override fun getSessionAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<ISession?> {
        config?.appDomain?.let { currentAppDomain ->
            val productKeyString = currentAppDomain.productKey
            val (request, isNew) =
                sessionRequestCache.getPromise(productKeyString, hint)
            logEventUseCase.logEvent("info", "getSessionAsync has been called with ${hint.name()} $productKeyString")
            if (isNew) {
                coroutineScope.launch {
                    val sessionStoreResponse =
                        localSessionStore.getAsync(
                            hint,
                            productKeyString
                        ).await()
                    val message = "getSessionAsync returning session " +
                            "${sessionStoreResponse.sessionOrNull?.sessionId} for " +
                            "$productKeyString."
                    // The session summary is logged when a session exists; otherwise the plain
                    // message is logged.
                    logEventUseCase.logEvent("info", sessionStoreResponse.sessionOrNull?.getSummary(message) ?: message)
                    // Completing the cached request hands the session, or null, to every caller
                    // awaiting its deferred.
                    request.complete(
                        sessionStoreResponse.sessionOrNull
                    )
                }
            }
            return request.deferred
        }
        return CompletableDeferred(null)
    }

    /**
     * The request is logged even without an app domain, showing a null product key, and the result
     * is then a deferred already completed with null.
     */
    override fun getUserAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<User?> {
        config?.appDomain.let { currentAppDomain ->
            logEventUseCase.logEvent("info", "User Details for ${currentAppDomain?.productKey} have been requested")
            return currentAppDomain?.let { ad ->
                remoteUserStore.getAsync(hint, ad.productKey)
            } ?: CompletableDeferred(null)
        }
    }

    /**
     * Does nothing when no product key is configured.
     */
    override fun keepAlive(appDomain: AppDomain?) {
        config?.appDomain?.productKey?.let { productKeyString ->
            localSessionStore.keepAlive(productKeyString)
        }
    }

    /**
     * If registration throws because the type is already registered, the plugin is not added, so a
     * repeated call cannot add it twice.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        logEventUseCase.logEvent("info", "SessionManager initialize has been called")
        coreIoC.register(
            ISessionManager::class.java, this
        )
        coreWebViewPluginRegistry.add(
            accountSessionCoreWebViewPlugin
        )
    }

    companion object {
        /**
         * Created on first access through Kotlin's default synchronized lazy, using the default
         * Dagger component; construction alone does not call initialize.
         */
        val instance: SessionManager by lazy { SessionManager() }
    }
}
