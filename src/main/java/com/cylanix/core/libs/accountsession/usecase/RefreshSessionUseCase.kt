/*
 * Exchanges a login token for a fresh session over HTTP and reports the outcome as a
 * SessionResult. getAsync returns a CompletableDeferred immediately and completes it from a
 * coroutine in the given scope, keeping the latest deferred for cancel. Hints other than
 * UseLoginToken are rejected outright. For a login token, the first session entry in the reply
 * becomes a RefreshableSession stamped with the server Date header. HTTP and parsing problems are
 * mapped to Failure or InvalidSessionFailure.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.logintoken.LoginTokenApi
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.isInvalidSessionFailure
import com.cylanix.core.libs.accountsession.utils.optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

internal class RefreshSessionUseCase(
    val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    val dateFormatter: DateFormatter,
    val logEventUseCase: LogEventUseCase
) : IReadOnlySessionStore {
    private var deferred: CompletableDeferred<SessionResult>? = null

    /**
     * productKey is ignored; only the deferred from the most recent getAsync call is cancelled.
     */
    override fun cancel(productKey: String) {
        this.deferred?.cancel()
    }

    override fun getAsync(hint: SessionHint, productKey: String): Deferred<SessionResult> {
        val deferred = CompletableDeferred<SessionResult>()
        this.deferred = deferred
        coroutineScope.launch {
            // Only a login-token hint can be refreshed here, so any other hint is reported as an
            // invalid session without a network call.
            if (hint !is SessionHint.UseLoginToken) {
                deferred.complete(SessionResult.InvalidSessionFailure)
            } else {
                try {
                    val rawRetrofit = Retrofit.Builder()
                        .client(retrofitFactory.okHttpClient.get())
                        .baseUrl(retrofitFactory.coreApiIdentities.host)
                        .build()
                    val loginTokenApi: LoginTokenApi =
                        rawRetrofit.create(LoginTokenApi::class.java)
                    // The request body is a JSON object whose only key is login_token.
                    val map = mapOf("login_token" to hint.token)
                    val mapToJson: String = JSONObject(map).toString()
                    val request = mapToJson.toRequestBody()
                    val loginTokenResponse = loginTokenApi.refreshSession(request)
                    // The body is read only on a 2xx response; the session object is the first
                    // element of the sessions array, taken out through the optional helper.
                    val sessionResponse =
                        loginTokenResponse.takeIf(Response<*>::isSuccessful)
                            ?.body()?.string()
                            ?.let { JSONObject(it) }?.let { jsonResult ->
                                jsonResult.optional {
                                    getJSONArray("sessions")
                                        .getJSONObject(0)
                                }
                            }
                    // A successful response with a session object gives Success, and a successful
                    // response without one gives InvalidSessionFailure. An error response matched
                    // by isInvalidSessionFailure also gives InvalidSessionFailure, and any other
                    // status gives Failure.
                    val sessionResult = when {
                        loginTokenResponse.isSuccessful -> {
                            sessionResponse?.let {
                                SessionResult.Success(
                                    RefreshableSession(
                                        it.getString("session_id"),
                                        Token(it.getString("id")),
                                        Token(it.getString("login_token")),
                                        dateFormatter.parse(loginTokenResponse.headers()["Date"])
                                    )
                                )
                            } ?: kotlin.run { SessionResult.InvalidSessionFailure }
                        }

                        loginTokenResponse.isInvalidSessionFailure() -> {
                            SessionResult.InvalidSessionFailure
                        }

                        else -> SessionResult.Failure
                    }
                    deferred.complete(sessionResult)
                } catch (throwable: Throwable) {
                    logEventUseCase.logEvent("error", "Error: $throwable")
                    // An IOException, such as a network failure, maps to Failure. Anything else
                    // maps to InvalidSessionFailure, including a JSONException from a malformed
                    // body or a missing key.
                    if (throwable is IOException) {
                        deferred.complete(SessionResult.Failure)
                    } else {
                        deferred.complete(SessionResult.InvalidSessionFailure)
                    }
                }
            }
        }
        return deferred
    }
}
