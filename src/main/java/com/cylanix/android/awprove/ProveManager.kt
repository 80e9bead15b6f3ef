package com.cylanix.android.awprove

import android.content.Context
import com.cylanix.android.awprove.auth.CurrentEnvironment
import com.cylanix.android.awprove.auth.ProveAuthenticator
import com.cylanix.android.awprove.auth.ProveAuthenticatorImpl
import com.cylanix.android.awprove.model.Environment
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Entry point of the library: choose the environment and the user's headers, authenticate the
 * phone with Prove, then prefill the user's identity from the phone number and an SSN. The calls
 * block while they talk to the servers.
 */
class ProveManager(private val authenticator: ProveAuthenticator = ProveAuthenticatorImpl.instance) {

    fun init(context: WeakReference<Context>, headers: Map<String, String>?, environment: Environment) {
        CurrentEnvironment.environment = environment
        authenticator.init(context, headers)
    }

    fun authenticate(onErrorHandler: (String) -> Unit, onSuccessHandler: (JSONObject) -> Unit) {
        authenticator.authenticate(onErrorHandler, onSuccessHandler)
    }

    fun prefill(
        ssn: String,
        phoneNumber: String,
        headers: Map<String, String>?,
        onErrorHandler: (String) -> Unit,
        onSuccessHandler: (JSONObject) -> Unit
    ) {
        authenticator.prefill(ssn, phoneNumber, headers, onErrorHandler, onSuccessHandler)
    }
}
