package com.cylanix.core.libs.accountsession.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Deferred

/**
 * Every app-domain parameter is nullable, so null is accepted throughout.
 */
interface  ISessionManager {
    /**
     * Returns session information including the token
     */
    fun getSessionAsync(hint: SessionHint = SessionHint.Normal, appDomain: AppDomain? = null): Deferred<ISession?>

    /**
     * Returns a stream of session information including the token
     */
    fun getObservable(appDomain: AppDomain?): Flow<ISession?>?

    /**
     * Checks if the current session for `appdomain` is valid, or needs refreshed.
     */
    fun checkValidSession(appDomain: AppDomain?): Deferred<Boolean>
    /**
     * Clear the currently cached session.
     */
    fun clearSession(appDomain: AppDomain?)
    fun keepAlive(appDomain: AppDomain?)
    /**
     * Takes no app domain, unlike the other lookups.
     */
    fun getPriorSession(): Deferred<PriorSession?>
    /**
     * Unlike getSessionAsync, hint and appDomain have no defaults here.
     */
    fun getUserAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<User?>
    fun getAuthenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus>

    /**
     * Nullable, like the values from getObservableDeltaT.
     */
    fun getDeltaT(): Long?

    fun getObservableDeltaT(): Flow<Long?>

    @Deprecated("This method should only be used in the cases where we have to " +
            "pass the loginToken such as Casino and cross-sell, " +
            "consumer apps shouldn't need to refresh a session manually. " +
            "Refreshing the session is the responsibility of the account-session library")
    fun getLoginTokenAsync(): Deferred<String?>
}
