/*
 * Tracks one pending session request for a hint as a deferred result, plus a job that is attached
 * after construction.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.accountsession.contract.SessionHint
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableDeferred

data class Request<T>(val hint: SessionHint, val deferred: CompletableDeferred<T>) {
    var job: Job? = null

    val isActive get() = deferred.isActive

    /**
     * Cancels the attached job, if any, then the deferred, so any caller awaiting the deferred
     * gets a cancellation.
     */
    fun cancel() {
        job?.cancel()
        deferred.cancel()
    }

    fun complete(value: T) = deferred.complete(value)
}
