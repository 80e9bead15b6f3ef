/*
 * Builds the end-step URL from the current environment, posts it with the device IP through
 * RequestManager and returns the response's redirectTargetUrl. Headers must be set with setHeaders
 * before execute; error responses and exceptions become a failed result instead of propagating.
 */
package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import org.json.JSONObject
import flow.SessionContext
import flow.StartStep

/**
 * Class is used to handle the first steps of the ProveAuth
 */
class StartAuth private constructor(
        private val requestManager: RequestManager
) : StartStep {

    /**
     * Stays null until setHeaders runs, and null is then passed on to the request.
     */
    private var headers: Map<String, String>? = null

    fun setHeaders(authHeaders: Map<String, String>?) {
        headers = authHeaders
    }

    override fun execute(params: StartStep.Input?, context: SessionContext?): com.prove.sdk.core.a_2<String> {
        return try {
            val environment = CurrentEnvironment.environment
            val pathPrefix = environment.pathPrefix

            // A non-null pathPrefix is appended after the step segment, not before it.
            var finalTargetUrl =
                    "${environment.scheme}://${environment.apiHost}/${Step.End}"
            pathPrefix?.let {
                finalTargetUrl += pathPrefix
            }

            // A missing descriptor or IP sends an empty string rather than failing the step.
            val deviceIp = params?.descriptor?.ip ?: ""
            val featureFields = mapOf(
                    "deviceIp" to deviceIp,
                    "finalTargetUrl" to finalTargetUrl
            )
            val json = requestManager.post(
                CurrentEnvironment.environment,
                Step.Start,
                featureFields,
                headers
            )


            if (json.has("error") || json.has("errors")) {
                com.prove.sdk.core.a_2.d(Exception(json.toString()))
            } else {
                // getString throws if redirectTargetUrl is absent, and the catch below turns that
                // into a failure.
                com.prove.sdk.core.a_2.c(json.getString("redirectTargetUrl"))
            }
        } catch (e: Exception) {
            com.prove.sdk.core.a_2.d(e)
        }
    }

    companion object {
        /** Static method to get [startAuth] object */
        val instance: StartAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StartAuth(RequestManager.getInstance())
        }
    }
}
