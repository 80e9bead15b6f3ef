/*
 * Contract for fetching a session's user asynchronously, null when none, and cancelling the
 * pending fetch.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import kotlinx.coroutines.Deferred

interface IGetUserUseCase {
    fun cancel()

    fun getAsync(session: RefreshableSession): Deferred<User?>
}
