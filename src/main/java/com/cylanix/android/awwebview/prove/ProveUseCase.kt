/*
 * Runs a two-step identity prefill through ProveManager. It maps the configured app environment to
 * a ProveManager environment, initializes the manager and authenticates. On success, it prefills
 * using the returned mobile number together with the given ssn. Session headers are rebuilt from
 * config and the current X-Auth-Token cookie each time they are needed. Failures from either
 * asynchronous step go to onError, and only the final prefill result reaches onSuccess.
 */
package com.cylanix.android.awwebview.prove

import android.content.Context
import android.webkit.CookieManager
import com.cylanix.android.awprove.ProveManager
import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.tools.CookiesObject
import com.cylanix.android.awwebview.types.AWEnvironment
import okhttp3.Credentials
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class ProveUseCase(
        private val context: WeakReference<Context>,
        private val proveManager: ProveManager,
        private val configProvider: IConfigProvider,
        private val cookieManager: CookieManager
): IProveUseCase {
    /**
     * Returns null when no config exists; otherwise both headers are always present, with empty
     * strings for a missing token or cookie.
     */
    private fun getUserSessionData(): Map<String, String>? {
        return configProvider.getConfig()?.let { config ->
            val cookieDomain = config.appDomain.getCookieDomain(
                    config.environment,
                    config.country,
                    config.devStack
            )
            cookieManager.flush()
            val cookie = cookieManager.getCookie(cookieDomain)
            val xAuthToken = cookie?.let {
                CookiesObject.parse(it)["X-Auth-Token"]
            }

            // Authorization is Basic credentials built from the client token as the username and
            // an empty password.
            mapOf(
                    "Authorization" to Credentials.basic(config.clientAuthToken ?: "", ""),
                    "X-Auth-Token" to (xAuthToken ?: "")
            )
        }
    }

    override fun prefill(
            ssn: String,
            onSuccess: (JSONObject) -> Unit,
            onError: (String) -> Unit
    ) {
        val config = configProvider.getConfig()
        // A null config or any unlisted environment selects Prod.
        val proveEnvironment = when (config?.environment) {
            AWEnvironment.QA -> Environment.QA
            AWEnvironment.Dev -> Environment.Dev
            AWEnvironment.Cert -> Environment.Cert
            AWEnvironment.DevStack -> Environment.DevStack(configProvider.getConfig()?.devStack ?: "")
            AWEnvironment.Custom -> Environment.Custom(
                    config?.customEnvApi ?: "",
                    config?.customEnvWeb ?: "")
            else -> Environment.Prod
        }

        proveManager.init(
                context,
                getUserSessionData(),
                proveEnvironment
        )
        // getUserSessionData is called again inside the success callback, so prefill uses the
        // cookie as it stands after authentication.
        proveManager.authenticate(
                onErrorHandler = {
                    onError(it)
                },
                onSuccessHandler = {
                    val mobileNumber = it.getString("mobileNumber")
                    proveManager.prefill(
                            ssn,
                            mobileNumber,
                            getUserSessionData(),
                            onErrorHandler = {
                                onError(it)
                            },
                            onSuccessHandler = {
                                onSuccess(it)
                            }
                    )
                })

    }

    companion object
}
