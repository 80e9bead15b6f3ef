/*
 * Builds a coordinator for each store and scope passed in, and hands every coordinator it creates
 * the same logger that the factory holds.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import kotlinx.coroutines.CoroutineScope

class SessionExpiryCoordinatorFactory(
    private val logEventUseCase: LogEventUseCase
) : ISessionExpiryCoordinatorFactory {
    override fun create(
        sessionStore: ISessionStore,
        coroutineScope: CoroutineScope
    ): ISessionExpiryCoordinator =
        SessionExpiryCoordinator(sessionStore, coroutineScope, logEventUseCase)
}
