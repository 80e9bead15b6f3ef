package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts a successful response's body as [OnSuccessfulResponse]; a failure is logged with its auth status. */
class PlainAPICallback<T>(
    private val bus: EventBus,
    private val analytics: IAnalyticsManager,
    private val authStatusChecker: AuthStatusChecker,
    private val clazz: Class<T>
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            bus.post(OnSuccessfulResponse(body, clazz))
            return
        }
        val authStatus = authStatusChecker.checkResponseAuthStatus(response.raw())
        analytics.logEvent("API failure", mapOf("class" to clazz.simpleName, "code" to response.code(), "auth" to authStatus.name), HandlingHint.DIAGNOSTIC)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        analytics.logEvent("API failure", mapOf("class" to clazz.simpleName, "message" to t.message.toString()), HandlingHint.DIAGNOSTIC)
    }
}
