/*
 * Builds an ISessionExpiryCoordinator from a session store and a coroutine scope supplied by the
 * caller.
 */
package com.cylanix.core.libs.accountsession.store

import kotlinx.coroutines.CoroutineScope

interface ISessionExpiryCoordinatorFactory {
    fun create(
        sessionStore: ISessionStore,
        coroutineScope: CoroutineScope,
    ): ISessionExpiryCoordinator
}
