/*
 * Declares the account operations a consumer calls, most returning a Deferred to await, and many
 * taking an optional AppDomain.
 */
package com.cylanix.core.libs.account.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Deferred

interface IAccount {
    fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit>

    fun setupMFAAsync(appDomain: AppDomain?): Deferred<Unit>

    fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean>

    fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean>

    fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean>

    fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus>

    fun getUserAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<User?>

    /**
     * Called with no arguments, this asks for a session using the Normal hint and a null domain.
     */
    fun getSessionAsync(hint: SessionHint = SessionHint.Normal, appDomain: AppDomain? = null): Deferred<ISession?>

    @Deprecated(message = "This method should only be used in the cases where we have to pass the loginToken such as Casino and cross-sell, consumer apps shouldn't need to refresh a session manually. Refreshing the session is the responsibility of the account-session library")
    fun getLoginTokenAsync(): Deferred<String?>

    @Deprecated(message = "This method has been deprecated, please use IWallet.showAccountHomeAsync instead.")
    fun presentAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit>

    fun clearSession(appDomain: AppDomain?)

    /**
     * Both the Flow and each session it emits may be null, so callers must check both.
     */
    fun getObservableSession(appDomain: AppDomain? = null): Flow<ISession?>?

    fun getObservableDeltaT(): Flow<Long?>

    fun getPriorSession(): Deferred<PriorSession?>

    fun keepAlive(appDomain: AppDomain? = null)

    /**
     * Unlike getObservableDeltaT, this returns the current value once instead of a stream.
     */
    fun getDeltaT(): Long?
}
