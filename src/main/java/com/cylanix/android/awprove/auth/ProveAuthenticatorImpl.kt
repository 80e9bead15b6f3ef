package com.cylanix.android.awprove.auth

import android.content.Context
import com.cylanix.android.awprove.model.Error
import com.cylanix.android.awprove.repo.PrefillRepo
import com.prove.sdk.mobileauth.AuthProcessException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mb.b_2
import mb.c_2
import org.json.JSONObject

/**
 * Class is used to anything related to the Authentication process with Prove SDK.
 * @property [startAuth] instance is used to handle the first step of authentication before calling Prove SDK.
 * @property [finishAuth] instance is used to handle the last step of authentication after receiving success from Prove SDK.
 */
class ProveAuthenticatorImpl private constructor(
        private val startAuth: StartAuth,
        private val finishAuth: FinishAuth,
        private val prefillRepo: PrefillRepo
) : ProveAuthenticator {

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**[context] is held weakly and used to build the authenticator*/
    private lateinit var context: WeakReference<Context>

    /**
     * A fresh authenticator is built on every call from the weakly held context. That context is
     * null once it has been collected.
     */
    private fun initAuthenticator(): b_2<JSONObject> {
        val authenticator = c_2.b(context.get())
                .e(startAuth)
                .d(finishAuth)
                .a()
        return authenticator
    }

    private fun noResponseError(): String =
        JSONObject().put(
            "errors",
            listOf(
                Error(
                    code = "400",
                    message = "No response"
                )
            )
        ).toString()

    private fun parseResponseError(errorMsg: String): String = JSONObject().put(
        "errors",
        listOf(
            Error(
                code = "400",
                message = errorMsg
            )
        )
    ).toString()

    override fun authenticate(onError: (String) -> Unit, onSuccess: (JSONObject) -> Unit) {
        try {
            // init must run first. Otherwise the lateinit context throws
            // UninitializedPropertyAccessException, which this catch does not handle.
            val json = initAuthenticator().a()

            // A null result is reported as a "No response" error.
            if (json != null) {
                onSuccess(json)
            } else {
                onError(noResponseError())
            }
        } catch (e: AuthProcessException) {
            // Only the cause's message is used. A missing cause or message gives an empty message.
            val errorMsg = e.cause?.message
            onError(parseResponseError(errorMsg?: ""))
        }

    }

    override fun init(context: WeakReference<Context>, authHeaders: Map<String, String>?) {
        // The context must be stored before initAuthenticator reads it. The headers go to shared
        // singletons, so they affect every caller.
        this.context = context
        startAuth.setHeaders(authHeaders)
        finishAuth.setHeaders(authHeaders)
        initAuthenticator()
    }

    override fun prefill(
            ssn: String,
            phoneNumber: String,
            headers: Map<String, String>?,
            onError: (String) -> Unit,
            onSuccess: (JSONObject) -> Unit
    ) {
        try {
            // The repo takes the phone number before the SSN, the reverse of this method's
            // parameters. Only IOException is turned into onError; other exceptions propagate.
            val result: JSONObject = prefillRepo.prefill(phoneNumber, ssn, headers)
            onSuccess(result)
        } catch (e : IOException) {
            val errorMsg = e.message
            onError(parseResponseError(errorMsg ?: ""))
        }
    }

    companion object {

        /** Static method to get [proveAuthenticatorImpl] object */
        val instance: ProveAuthenticatorImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // One shared instance, wired to the other singletons.
            ProveAuthenticatorImpl(
                StartAuth.instance,
                FinishAuth.instance,
                PrefillRepo.instance
            )
        }
    }

}
