/*
 * Exposes an account service to React Native JavaScript as a native module, turning each bridge
 * call into a call on IAccount or IAccountOwner. Maps describing an app domain or a session hint
 * are converted with extension helpers. Most account calls are awaited inside coroutines launched
 * on the injected scope, and their outcome settles the JavaScript promise. DeltaT and per-product
 * session streams are shared between listeners: subscribe registers a listener and starts a
 * collecting job only if none is active, and unsubscribe cancels the job once the emitter reports
 * no listeners left.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.core.libs.account.IAccountOwner
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.react.utils.toAppDomain
import com.cylanix.core.libs.account.react.utils.toReadableMap
import com.cylanix.core.libs.account.react.utils.toSessionHint
import com.cylanix.core.libs.account.react.utils.toWritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class AccountModule(
    reactContext: ReactApplicationContext,
    internal val argumentsWrapper: IArgumentsWrapper,
    private val deltaTEventEmitter: IDeltaTEventEmitter,
    private val sessionEventEmitter: ISessionEventEmitter,
    private val coroutineScope: CoroutineScope,
    private val accountOwner: IAccountOwner,
    internal val account: IAccount,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Collector of the deltaT stream. It is null until the first subscribeDeltaT and is kept after
     * cancellation, so a later subscribe sees it as inactive and launches a new one.
     */
    private var observableDeltaTJob: Job? = null
    /**
     * Session collectors keyed by the app domain's "product" string, or an empty key when the map
     * or field is absent. A value is null when no observable session was available, and entries
     * are never removed.
     */
    private val observableSessionJob = mutableMapOf<String, Job?>()

    @ReactMethod
    fun initialize(promise: Promise) {
        // Exceptions from initialize are caught and turned into a rejection with code "Account"
        // and the exception's message.
        runCatching { accountOwner.initialize() }
            .onSuccess { promise.resolve(null) }
            .onFailure { promise.reject("Account", it.message) }
    }

    override fun getName() = "AccountModule"

    @ReactMethod
    fun registerDeepLinks(promise: Promise) {
        // Unlike initialize, reject is given only the message, with no "Account" code.
        runCatching { accountOwner.registerDeepLinks() }
            .onSuccess { promise.resolve(null) }
            .onFailure { promise.reject(it.message) }
    }

    /**
     * Empty bodies satisfy the addListener and removeListeners calls that React Native's event
     * emitter makes on a native module. Listener counting happens in the subscribe and unsubscribe
     * methods instead.
     */
    @ReactMethod
    @Suppress("UNUSED_PARAMETER")
    fun addListener(eventName: String) {
    }

    @ReactMethod
    @Suppress("UNUSED_PARAMETER")
    fun removeListeners(count: Int) {
    }

    @ReactMethod
    fun acceptTermsAsync(appDomain: ReadableMap?, promise: Promise) {
        // launch returns at once and the promise is settled later from the scope. runCatching
        // turns a failed await into a rejection.
        coroutineScope.launch {
            runCatching { account.acceptTermsAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun checkValidSession(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { account.checkValidSession(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun clearSession(appDomain: ReadableMap?) {
        // Fire-and-forget: there is no promise, so JavaScript gets no completion or error signal.
        account.clearSession(appDomain?.toAppDomain())
    }

    @ReactMethod
    fun getAuthenticationStatus(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { account.getAuthenticationStatus(appDomain?.toAppDomain()).await() }
                .onSuccess {
                    // The enum is mapped to literal names so JavaScript compares strings. The when
                    // covers both values, so every status resolves.
                    promise.resolve(
                        when (it) {
                            AuthenticationStatus.AUTHENTICATED -> "AUTHENTICATED"
                            AuthenticationStatus.UNAUTHENTICATED -> "UNAUTHENTICATED"
                        },
                    )
                }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun getDeltaT(promise: Promise) {
        // Resolves null when the account has no deltaT; otherwise the value is narrowed with
        // toInt.
        promise.resolve(account.getDeltaT()?.toInt())
    }

    @ReactMethod
    fun getLoginTokenAsync(promise: Promise) {
        coroutineScope.launch {
            // Resolved directly with the awaited token, without the runCatching wrapper the other
            // async methods use.
            promise.resolve(account.getLoginTokenAsync().await())
        }
    }

    @ReactMethod
    fun getPriorSession(promise: Promise) {
        coroutineScope.launch {
            // A null prior session resolves to null instead of a converted map.
            runCatching { account.getPriorSession().await() }
                .onSuccess { promise.resolve(it?.toReadableMap(argumentsWrapper)) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun getSessionAsync(
        hint: ReadableMap,
        appDomain: ReadableMap?,
        promise: Promise,
    ) {
        coroutineScope.launch {
            // The hint map is required and converted to a session hint, while the app domain is
            // optional.
            runCatching { account.getSessionAsync(hint.toSessionHint(), appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it?.toWritableMap(argumentsWrapper)) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun getUserAsync(
        hint: ReadableMap,
        appDomain: ReadableMap?,
        promise: Promise,
    ) {
        coroutineScope.launch {
            runCatching { account.getUserAsync(hint.toSessionHint(), appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it?.toWritableMap(argumentsWrapper)) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun keepAlive(appDomain: ReadableMap?) {
        account.keepAlive(appDomain?.toAppDomain())
    }

    @ReactMethod
    fun presentAccountHomeAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // Success resolves null, so any result of the call is not passed to JavaScript.
            runCatching { account.presentAccountHomeAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun presentAccountSettingsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { account.presentAccountSettingsAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun setupMFAAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { account.setupMFAAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }

    @ReactMethod
    fun subscribeDeltaT() {
        // The listener is counted before the active check, so each subscribe needs a matching
        // unsubscribe. For example, two subscribes and one unsubscribe leave one listener and keep
        // the job running.
        deltaTEventEmitter.addListener()
        observableDeltaTJob?.let {
            if (it.isActive) return
        }
        // Null deltaT values are skipped and only non-null ones are emitted, as Int.
        observableDeltaTJob = account.getObservableDeltaT()
            .onEach { it?.let { deltaT -> deltaTEventEmitter.emitEvent(deltaT.toInt()) } }
            .launchIn(coroutineScope)
    }

    @ReactMethod
    fun subscribeSession(
        appDomain: ReadableMap?,
        promise: Promise,
    ) {
        val appDomainKey = appDomain?.getString("product") ?: ""
        sessionEventEmitter.addListener(appDomainKey)
        observableSessionJob[appDomainKey]?.let {
            // When a collector for this key is already running, resolve true and return without
            // launching another.
            if (it.isActive) {
                promise.resolve(true)
                return
            }
        }
        val session = account.getObservableSession(appDomain?.toAppDomain())
        // Resolves before collection starts: true when a stream exists, false otherwise.
        promise.resolve(session != null)
        // Replaces any inactive job for the key. A null stream stores null, so the next subscribe
        // tries again.
        observableSessionJob.put(
            appDomainKey,
            session
                ?.onEach {
                    // Each emitted session is tagged with its key, and a null session is sent as
                    // null.
                    sessionEventEmitter.emitEvent(
                        appDomainKey,
                        it?.toWritableMap(argumentsWrapper),
                    )
                }
                ?.launchIn(coroutineScope),
        )
    }

    @ReactMethod
    fun unsubscribeDeltaT() {
        deltaTEventEmitter.removeListener()
        // Cancels only when the last listener is gone. The field is not cleared, but the cancelled
        // job is no longer active, so subscribeDeltaT relaunches it.
        if (!deltaTEventEmitter.hasListeners()) {
            observableDeltaTJob?.cancel()
        }
    }

    @ReactMethod
    fun unsubscribeSession(appDomain: ReadableMap?) {
        val appDomainKey = appDomain?.getString("product") ?: ""
        sessionEventEmitter.removeListener(appDomainKey)
        if (!sessionEventEmitter.hasListeners(appDomainKey)) {
            // Same rule per product key: the collector stops only after its last listener is
            // removed.
            observableSessionJob[appDomainKey]?.cancel()
        }
    }

    @ReactMethod
    fun verifyUserAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // Resolves with whatever value the verification call produces.
            runCatching { account.verifyUserAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject("Account", it.message) }
        }
    }
}
