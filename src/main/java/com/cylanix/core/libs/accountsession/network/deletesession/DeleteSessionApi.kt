/*
 * Declares a suspend Retrofit DELETE that removes the session named by the token path segment.
 */
package com.cylanix.core.libs.accountsession.network.deletesession

import retrofit2.http.DELETE
import retrofit2.http.Path

internal interface DeleteSessionApi {
    @DELETE(value = "sessions/{authToken}")
    suspend fun delete(@Path(value = "authToken") authToken: String)
}
