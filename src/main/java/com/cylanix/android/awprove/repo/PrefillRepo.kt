package com.cylanix.android.awprove.repo

import com.cylanix.android.awprove.auth.CurrentEnvironment
import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import java.io.IOException
import org.json.JSONObject

/**
 * Asks the Prove API for the identity that belongs to a verified phone number and an SSN.
 */
internal class PrefillRepo(private val requestManager: RequestManager) {

    /** Throws IOException with the server's message when the API refuses. */
    @Throws(IOException::class)
    fun prefill(phoneNumber: String, ssn: String, headers: Map<String, String>?): JSONObject {
        val json = requestManager.post(
            CurrentEnvironment.environment,
            Step.Prefill,
            mapOf("phoneNumber" to phoneNumber, "ssn" to ssn),
            headers
        )
        if (json.has("errors")) {
            throw IOException(json.getJSONArray("errors").optJSONObject(0)?.optString("message"))
        }
        return json
    }

    companion object {
        val instance: PrefillRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefillRepoFactory() }
    }
}
