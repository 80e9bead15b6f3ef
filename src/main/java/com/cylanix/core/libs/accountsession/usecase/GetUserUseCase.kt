/*
 * Fetches the user for a session in the background. getAsync returns a CompletableDeferred at once
 * and launches a coroutine in the given scope. That coroutine builds a Retrofit client from the
 * factory's OkHttp client and host, calls GetUserApi with the session JWT, and completes the
 * deferred with the parsed user or null.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.getuser.GetUserApi
import com.cylanix.core.libs.accountsession.network.getuser.GetUserResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal class GetUserUseCase(
    private val coroutineScope: CoroutineScope,
    private val retrofitFactory: RetrofitFactory,
    private val logEventUseCase: LogEventUseCase
) : IGetUserUseCase {

    /**
     * Holds only the deferred from the latest getAsync call, and that is the one cancel acts on.
     */
    private var deferred: CompletableDeferred<User?>? = null

    override fun cancel() {
        this.deferred?.cancel()
    }

    override fun getAsync(session: RefreshableSession): Deferred<User?> {
        val deferred = CompletableDeferred<User?>()
        this.deferred = deferred

        coroutineScope.launch {
            try {
                val rawRetrofit = Retrofit.Builder()
                    .client(retrofitFactory.okHttpClient.get())
                    .baseUrl(retrofitFactory.coreApiIdentities.host)
                    .build()

                val getUserApi =
                    rawRetrofit.create(GetUserApi::class.java)

                val response = getUserApi.getUser(session.authToken.jwt)

                // A non-success HTTP status gives null rather than an error.
                val user = if (response.isSuccessful) {
                    GetUserResponse.parse(response.body()?.string())
                } else {
                    null
                }

                deferred.complete(user)
            } catch (throwable: Throwable) {
                // Any thrown error is logged and turned into null, so this block never completes
                // the deferred exceptionally.
                logEventUseCase.logEvent("error", "Error: $throwable")
                deferred.complete(null)
            }
        }

        return deferred
    }
}
