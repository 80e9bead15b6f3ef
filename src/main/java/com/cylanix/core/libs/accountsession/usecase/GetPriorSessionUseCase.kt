/*
 * Fetches the prior session for a given session's token and hands it back as a Deferred that the
 * caller can await. The request runs in a coroutine on the supplied scope, building a Retrofit
 * client from the factory's HTTP client and host. The deferred is completed once on every path:
 * with the parsed body on a 2xx, or null on a non-2xx status or any exception.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.contract.ISession
import com.cylanix.core.libs.accountsession.contract.PriorSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.priorsession.GetPriorSessionApi
import com.cylanix.core.libs.accountsession.network.priorsession.GetPriorSessionResponse

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

import retrofit2.Retrofit

internal class GetPriorSessionUseCase(
    private val coroutineScope: CoroutineScope,
    private val retrofitFactory: RetrofitFactory,
    private val logEventUseCase: LogEventUseCase,
) : IGetPriorSessionUseCase {
    override fun getPriorSession(session: ISession): Deferred<PriorSession?> {
        // Returned before the request runs; it is completed from inside the launched coroutine.
        val deferred = CompletableDeferred<PriorSession?>()
        coroutineScope.launch {
            kotlin.runCatching {
                val result = Retrofit.Builder()
                    .client(retrofitFactory.okHttpClient.get())
                    .baseUrl(retrofitFactory.coreApiIdentities.host)
                    .build()
                    .create(GetPriorSessionApi::class.java)
                    .getPriorSession(session.token)

                // Parse the result when the api returns a 2xx. A 204 is a valid response.
                if (result.isSuccessful) {
                    // The body is read as a string, or null if the response has no body, before
                    // parsing.
                    GetPriorSessionResponse.parse(result.body()?.string())
                } else {
                    // Non-2xx statuses are not errors here; they complete the deferred with null
                    // without logging.
                    null
                }
            }.onSuccess { priorSession ->
                deferred.complete(priorSession)
            }.onFailure {
                logEventUseCase.logEvent("error", "Prior Session has encountered an error: $it")
                // Completing with null on failure keeps awaiting callers from hanging when the
                // request throws.
                deferred.complete(null)
            }
        }
        return deferred
    }
}
