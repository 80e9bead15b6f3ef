// Stand-in for the EvreRen anti-bot SDK, which no registry serves (see README, stubs/). It runs on
// the SDK fragments the tree holds (ApiHttpClient with its retry and header installers).
package com.evreren.mobile_sdk

import android.app.Application
import android.content.Context
import com.evreren.mobile_sdk.api_data.ApiHttpClient
import com.evreren.mobile_sdk.api_data.RequestHeadersAction
import com.evreren.mobile_sdk.configurations.ConfigKeys
import com.evreren.mobile_sdk.main.PXPolicy
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.util.AttributeKey
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Per started app id: a visitor id (kept in the app's preferences), the user id, the last URL
 * registered and the token a solved challenge earned; headersForURLRequest hands out vid and token.
 *
 * A blocked response body is `{"evreren": {"appId": "<app id>", "challengeUrl": "<url>"}}`.
 * handleResponse takes it when that app id was started: it answers the challenge with a POST to
 * challengeUrl (headers: vid, user id, blocked URL) and keeps the token the server sends back
 * (SOLVED); a refusal or an unreachable server ends in CANCELLED. No challenge screen is shown.
 */
object EvreRen {
    const val VID_HEADER = "X-EvreRen-Vid"
    const val TOKEN_HEADER = "X-EvreRen-Token"
    const val USER_HEADER = "X-EvreRen-User"
    const val URL_HEADER = "X-EvreRen-Url"

    private class App(val vid: String, @Volatile var policy: PXPolicy) {
        @Volatile var token: String? = null
        @Volatile var userId: String? = null
        @Volatile var lastUrl: String? = null
    }

    private val apps = ConcurrentHashMap<String, App>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun start(application: Application, appId: String, delegate: Any?, policy: PXPolicy) {
        val prefs = application.getSharedPreferences("evreren", Context.MODE_PRIVATE)
        val vid = prefs.getString("vid_$appId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("vid_$appId", it).apply() }
        // A restart for a started app id keeps its session (vid, user, token) and takes the new policy.
        apps.compute(appId) { _, started -> started?.also { it.policy = policy } ?: App(vid, policy) }
    }

    fun vid(appId: String?): String? = app(appId)?.vid

    fun setUserId(userId: String?, appId: String?) {
        app(appId)?.userId = userId
    }

    fun registerOutgoingUrlRequest(url: String, appId: String?) {
        app(appId)?.lastUrl = url
    }

    fun headersForURLRequest(appId: String?): Map<String, String>? {
        val app = app(appId) ?: return null
        return buildMap {
            put(VID_HEADER, app.vid)
            app.token?.let { put(TOKEN_HEADER, it) }
        }
    }

    fun handleResponse(response: String, appId: String, callback: (EvreRenChallengeResult) -> Unit): Boolean {
        val app = app(appId) ?: return false
        val challenge = try {
            JSONObject(response).getJSONObject("evreren")
        } catch (e: JSONException) {
            return false
        }
        if (challenge.optString("appId") != appId) return false
        val challengeUrl = challenge.getString("challengeUrl")

        scope.launch {
            val answer = hashMapOf(VID_HEADER to app.vid)
            app.userId?.let { answer[USER_HEADER] = it }
            app.lastUrl?.let { answer[URL_HEADER] = it }
            val result = try {
                val reply = ApiHttpClient.client.post(challengeUrl) {
                    attributes.put(AttributeKey(ConfigKeys.keyName(ConfigKeys.REQUEST_CREATED_AT)), System.currentTimeMillis())
                    headers(RequestHeadersAction(answer))
                }
                if (reply.status.isSuccess()) {
                    app.token = reply.bodyAsText()
                    EvreRenChallengeResult.SOLVED
                } else {
                    EvreRenChallengeResult.CANCELLED
                }
            } catch (e: Exception) {
                EvreRenChallengeResult.CANCELLED
            }
            callback(result)
        }
        return true
    }

    private fun app(appId: String?): App? = appId?.let { apps[it] }
}
