package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import org.json.JSONObject
import flow.FinishStep
import flow.SessionContext

/**
 * Class is used to handle the final steps of the ProveAuth
 */
class FinishAuth private constructor(
        private val requestManager: RequestManager
) : FinishStep<JSONObject> {

    /**
     * Stays null until setHeaders runs. This is a shared singleton, so the last caller's headers
     * apply to every later request.
     */
    private var headers: Map<String, String>? = null

    fun setHeaders(authHeaders: Map<String, String>?) {
        headers = authHeaders
    }

    override fun execute(params: FinishStep.Input?, context: SessionContext?): com.prove.sdk.core.a_2<JSONObject> {
        return try {
            // A missing vfp is sent as an empty string, not left out.
            val vfp: String = params?.vfp ?: ""
            val featureFields = mapOf("vfp" to vfp)
            val json = requestManager.get(
                CurrentEnvironment.environment,
                Step.End,
                headers,
                featureFields
            )
            // RequestManager returns failures as an error object, so either error key fails the
            // step, as in StartAuth.
            if (json.has("error") || json.has("errors")) {
                com.prove.sdk.core.a_2.d(Exception(json.toString()))
            } else {
                com.prove.sdk.core.a_2.c(json)
            }
        } catch (e: Exception) {
            // Any exception, including one from the request, is wrapped through a_2.d instead of
            // thrown.
            com.prove.sdk.core.a_2.d(e)
        }
    }

    companion object {

        /** Static method to get [finishAuth] object */
        val instance: FinishAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // One shared instance, built on first access around RequestManager.instance.
            FinishAuth(RequestManager.getInstance())
        }
    }
}
