/*
 * Serves as the account module's entry point: it registers itself on the IoC container as
 * IAccount, initializes the sub-module owners, and forwards calls to the session, terms,
 * verification, MFA and home services it looks up lazily from that container. Session, user,
 * status and prior-session lookups are rewrapped in fresh CompletableDeferreds, filled on a
 * private background scope after the module results are converted to contract types. Terms,
 * verification, MFA and settings flows hand back the sub-module's own Deferred and log an event
 * once it ends without cancellation. Services are looked up only on first use, so they must be
 * registered by then.
 */
package com.cylanix.core.libs.account

import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.account.extensions.mapToAccountAuthStatus
import com.cylanix.core.libs.account.usecases.GetAppDomainFromDeepLinkUseCase
import com.cylanix.core.libs.account.usecases.LogEventUseCase
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountbiometrics.IAccountBiometricsOwner
import com.cylanix.core.libs.accounthome.AccountHome
import com.cylanix.core.libs.accounthome.IAccountHomeOwner
import com.cylanix.core.libs.accounthome.contract.IAccountHome
import com.cylanix.core.libs.accountmfa.AccountMFA
import com.cylanix.core.libs.accountmfa.IAccountMFAOwner
import com.cylanix.core.libs.accountmfa.contract.IAccountMFA
import com.cylanix.core.libs.accountprove.AccountProve
import com.cylanix.core.libs.accountprove.IAccountProveOwner
import com.cylanix.core.libs.accountsession.ISessionManagerOwner
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accountterms.ITermsOwner
import com.cylanix.core.libs.accountterms.contract.ITerms
import com.cylanix.core.libs.accounttmx.AccountTmx
import com.cylanix.core.libs.accounttmx.IAccountTmxOwner
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.accountverification.IAccountVerificationOwner
import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The constructor is internal and takes every collaborator, so other code gets the shared instance
 * below, while code inside the module can pass its own owners, use cases and scope.
 */
@Suppress("UNUSED")
class Account internal constructor(
    private val ioc: ICoreIoC,
    private val sessionManagerOwner: ISessionManagerOwner,
    private val accountTermsOwner: ITermsOwner,
    private val accountVerificationOwner: IAccountVerificationOwner,
    private val accountMFAOwner: IAccountMFAOwner,
    private val accountHomeOwner: IAccountHomeOwner,
    private val accountTmxOwner: IAccountTmxOwner,
    private val accountProveOwner: IAccountProveOwner,
    private val accountBiometricsOwner: IAccountBiometricsOwner,
    private val getAppDomainFromDeepLinkUseCase: GetAppDomainFromDeepLinkUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val coroutineScope: CoroutineScope
) : IAccountOwner, IAccount {
    companion object {
        /**
         * Built on first access. The scope uses a SupervisorJob, so one failed launch does not
         * cancel the other background tasks.
         */
        val instance: Account by lazy {
            Account(
                ioc = CoreIoC.instance,
                sessionManagerOwner = SessionManager.instance,
                accountTermsOwner = AccountTerms.instance,
                accountVerificationOwner = AccountVerification.instance,
                accountMFAOwner = AccountMFA.instance,
                accountHomeOwner = AccountHome.instance,
                accountTmxOwner = AccountTmx.instance,
                accountProveOwner = AccountProve.instance,
                accountBiometricsOwner = AccountBiometrics.instance,
                getAppDomainFromDeepLinkUseCase = GetAppDomainFromDeepLinkUseCase(),
                logEventUseCase = LogEventUseCase(CoreIoC.instance),
                coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            )
        }
    }

    /**
     * This and the next four lookups use !!, so using one before its service is registered throws
     * NullPointerException. The deep-link and config lookups below throw IllegalArgumentException
     * with a message instead.
     */
    private val sessionManager by lazy {
        ioc.resolve(ISessionManager::class.java)!!
    }

    private val accountTerms by lazy {
        ioc.resolve(ITerms::class.java)!!
    }

    private val accountVerification by lazy {
        ioc.resolve(IAccountVerification::class.java)!!
    }

    private val accountMFA by lazy {
        ioc.resolve(IAccountMFA::class.java)!!
    }

    private val accountHome by lazy {
        ioc.resolve(IAccountHome::class.java)!!
    }

    private val coreDeepLinks by lazy {
        ioc.resolve(ICoreDeepLinks::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC")
    }

    private val coreConfig by lazy {
        ioc.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    /**
     * A lazy Unit value: the six routes are registered on the first read only, and later reads do
     * nothing. If a registration throws, the value stays uninitialized and the next read runs the
     * whole block again, including routes already registered.
     */
    private val runDeepLinksRegistration by lazy {
        registerDeepLink("account/login") { appDomain ->
            getSessionAsync(SessionHint.Normal, appDomain)
        }

        registerDeepLink("account/join") { appDomain ->
            getSessionAsync(SessionHint.NewUser, appDomain)
        }

        registerDeepLink("account/verification") { appDomain ->
            verifyUserAsync(appDomain)
        }

        registerDeepLink("account/accept-terms") { appDomain ->
            acceptTermsAsync(appDomain)
        }

        registerDeepLink("account/setup-mfa") { appDomain ->
            setupMFAAsync(appDomain)
        }

        registerDeepLink("account/settings") { appDomain ->
            presentAccountSettingsAsync(appDomain)
        }
    }

    /**
     * The lambdas passed in return Deferreds, but the Unit parameter type discards them. The
     * handler starts the flow and does not wait for it.
     */
    private fun registerDeepLink(route: String, linkedAction: (AppDomain?) -> Unit) {
        coreDeepLinks.register(route) { deepLink ->
            val appDomain = getAppDomainFromDeepLinkUseCase.get(deepLink)

            linkedAction(appDomain)

            // The deep link always reports true at once, whether the started flow later succeeds,
            // fails or is cancelled.
            CompletableDeferred(true)
        }
    }

    override fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferredResult: Deferred<Boolean> = accountTerms.acceptTermsAsync(appDomain)

        // The event is logged only after the flow completes normally. If the Deferred fails, the
        // event is skipped. The caller gets the same Deferred, so the outcome it
        // sees is unchanged by logging.
        coroutineScope.launch {
            // join suspends until the Deferred finishes but, unlike await, does not rethrow its
            // failure, so this watcher coroutine ends quietly either way.
            deferredResult.join()
            if (!deferredResult.isCancelled) logEventUseCase.logEvent("accept-terms-ended")
        }

        return deferredResult
    }

    override fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean> =
        sessionManager.checkValidSession(appDomain)

    override fun clearSession(appDomain: AppDomain?) {
        sessionManager.clearSession(appDomain)
    }

    /**
     * Cancelling the returned Deferred does not stop the inner lookup, because the two are
     * separate. Any exception from the call or from await, including a CancellationException from
     * a cancelled inner Deferred, is passed on through completeExceptionally.
     */
    override fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus> {
        val deferredResult = CompletableDeferred<AuthenticationStatus>()

        coroutineScope.launch {
            try {
                val deferredSession = sessionManager.getAuthenticationStatus(appDomain)

                val sessionResult = deferredSession.await().mapToAccountAuthStatus()

                deferredResult.complete(sessionResult)
            } catch (e: Exception) {
                deferredResult.completeExceptionally(e)
            }
        }

        return deferredResult
    }

    override fun getDeltaT(): Long? = sessionManager.getDeltaT()

    @Deprecated(
        "This method should only be used in the cases where we have to pass the " +
                "loginToken such as Casino and cross-sell, consumer apps shouldn't need to refresh " +
                "a session manually. Refreshing the session is the responsibility of the " +
                "account-session library"
    )
    override fun getLoginTokenAsync(): Deferred<String?> = sessionManager.getLoginTokenAsync()

    override fun getObservableDeltaT(): Flow<Long?> = sessionManager.getObservableDeltaT()

    /**
     * Returns null when the session manager has no flow for this domain. Null sessions inside the
     * flow stay null, and the rest are converted one by one as they are emitted.
     */
    override fun getObservableSession(appDomain: AppDomain?): Flow<ISession?>? =
        sessionManager.getObservable(appDomain)?.map { session ->
            session?.toISession()
        }

    /**
     * Same wrapping pattern as getAuthenticationStatus. A null prior session completes the result
     * with null rather than failing it.
     */
    override fun getPriorSession(): Deferred<PriorSession?> {
        val deferredResult = CompletableDeferred<PriorSession?>()

        coroutineScope.launch {
            try {
                val deferredSession = sessionManager.getPriorSession()

                val session = deferredSession.await()

                deferredResult.complete(session?.toPriorSession())
            } catch (e: Exception) {
                deferredResult.completeExceptionally(e)
            }
        }

        return deferredResult
    }

    /**
     * The event is logged only after the caller's result is completed, so logging never delays it.
     * If the lookup fails, no event is logged. If logEvent itself throws, completeExceptionally
     * does nothing because the Deferred is already complete.
     */
    override fun getSessionAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<ISession?> {
        val deferredResult = CompletableDeferred<ISession?>()

        coroutineScope.launch {
            try {
                val deferredSession = sessionManager.getSessionAsync(
                    hint.toModuleSessionHint(),
                    appDomain
                )

                val session = deferredSession.await()

                deferredResult.complete(session?.toISession())

                logEventUseCase.logEvent("session-request-ended")
            } catch (e: Exception) {
                deferredResult.completeExceptionally(e)
            }
        }

        return deferredResult
    }

    /**
     * Mirrors getSessionAsync: the hint is converted to the module's type and the user to the
     * contract type, but no event is logged here.
     */
    override fun getUserAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<User?> {
        val deferredResult = CompletableDeferred<User?>()

        coroutineScope.launch {
            try {
                val deferredUser = sessionManager.getUserAsync(
                    hint.toModuleSessionHint(),
                    appDomain
                )

                val user = deferredUser.await()

                deferredResult.complete(user?.toUser())
            } catch (e: Exception) {
                deferredResult.completeExceptionally(e)
            }
        }

        return deferredResult
    }

    /**
     * The order matters: this object registers itself first. If register throws
     * TypeAlreadyRegistered, for example on a second call, none of the owners below are
     * initialized. The owners are then initialized one by one in the order listed.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        ioc.register(IAccount::class.java, this)

        sessionManagerOwner.initialize()
        accountTermsOwner.initialize()
        accountVerificationOwner.initialize()
        accountMFAOwner.initialize()
        accountHomeOwner.initialize()
        accountTmxOwner.initialize()
        accountProveOwner.initialize()
        accountBiometricsOwner.initialize()
    }

    override fun keepAlive(appDomain: AppDomain?) {
        sessionManager.keepAlive(appDomain)
    }

    /**
     * Returns an already-completed Deferred. Nothing is shown and no event is logged.
     */
    @Deprecated("This method has been deprecated, please use IWallet.showAccountHomeAsync instead.")
    override fun presentAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit> {
        return CompletableDeferred(Unit)
    }

    /**
     * Like acceptTermsAsync, the caller receives the home module's Deferred itself, and
     * "account-settings-ended" is logged only if it was not cancelled.
     */
    override fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit> {
        val deferredResult = accountHome.presentAccountSettingsAsync(appDomain)

        coroutineScope.launch {
            deferredResult.join()
            if (!deferredResult.isCancelled) logEventUseCase.logEvent("account-settings-ended")
        }

        return deferredResult
    }

    /**
     * Reading the lazy property is what performs the registration, so calling this more than once
     * registers the routes only once.
     */
    override fun registerDeepLinks() {
        runDeepLinksRegistration
    }

    /**
     * Same logging pattern as acceptTermsAsync, with the event "setup-mfa-ended".
     */
    override fun setupMFAAsync(appDomain: AppDomain?): Deferred<Unit> {
        val deferredResult = accountMFA.setupMFAAsync(appDomain)

        coroutineScope.launch {
            deferredResult.join()
            if (!deferredResult.isCancelled) logEventUseCase.logEvent("setup-mfa-ended")
        }

        return deferredResult
    }

    /**
     * Same logging pattern, with the event "verification-ended". A Deferred that completes with
     * false still counts as finished and is logged.
     */
    override fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferredResult = accountVerification.verifyUserAsync(appDomain)

        coroutineScope.launch {
            deferredResult.join()
            if (!deferredResult.isCancelled) logEventUseCase.logEvent("verification-ended")
        }

        return deferredResult
    }
}
