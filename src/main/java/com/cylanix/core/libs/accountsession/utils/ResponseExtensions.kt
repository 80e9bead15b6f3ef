/*
 * Counts every 4xx client-error status as an invalid-session failure.
 */
package com.cylanix.core.libs.accountsession.utils

import retrofit2.Response

internal fun Response<*>.isInvalidSessionFailure(): Boolean {
    return code() in 400..499
}
