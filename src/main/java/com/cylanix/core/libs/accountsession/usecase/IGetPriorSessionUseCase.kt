/*
 * Contract for looking up, asynchronously, the prior session tied to a given session, possibly
 * null.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.contract.ISession
import com.cylanix.core.libs.accountsession.contract.PriorSession
import kotlinx.coroutines.Deferred

interface IGetPriorSessionUseCase {
    fun getPriorSession(session: ISession): Deferred<PriorSession?>
}
