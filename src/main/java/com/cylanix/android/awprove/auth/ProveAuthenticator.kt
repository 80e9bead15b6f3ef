package com.cylanix.android.awprove.auth

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONObject

interface ProveAuthenticator {
    fun init(context: WeakReference<Context>, authHeaders: Map<String, String>?)
    fun authenticate(onError: (String) -> Unit, onSuccess: (JSONObject) -> Unit)
    fun prefill(
        ssn: String,
        phoneNumber: String,
        headers: Map<String, String>?,
        onError: (String) -> Unit,
        onSuccess: (JSONObject) -> Unit
    )
}
