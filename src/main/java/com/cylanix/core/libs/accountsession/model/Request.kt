package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.accountsession.contract.SessionHint
import kotlinx.coroutines.s1_2
import kotlinx.coroutines.x_2

data class Request<T>(val hint: SessionHint, val deferred: x_2<T>) {
    var job: s1_2? = null

    val isActive get() = deferred.isActive

    /**
     * Cancels both the job and the deferred. The job stays null until it is assigned.
     */
    fun cancel() {
        job?.cancel()
        deferred.cancel()
    }

    fun complete(value: T) = deferred.g0(value)
}
