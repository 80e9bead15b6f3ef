package com.cylanix.core.libs.accountprove.usecase

import com.cylanix.android.awprove.ProveManager
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.ICoreWebView
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import okhttp3.Credentials
import org.json.JSONException
import org.json.JSONObject

/**
 * A use case class responsible for handling the authentication and pre-filling process using the Prove API.
 *
 * The `ProveUseCase` class interacts with the Prove API to authenticate users and prefill their data
 * based on their mobile number and SSN. It is designed to handle the full lifecycle of the prefill
 * process, including user authentication, session management, and error handling. This class also
 * provides callbacks for success and error scenarios, allowing clients to react appropriately.
 *
 * @param coreIoC The CoreIoC instance used for dependency injection and resolving necessary components
 *                such as the configuration.
 * @param proveManager The ProveManager instance responsible for handling the actual API calls for
 *                     authentication and prefill operations with the Prove service.
 *
 * @see IProveUseCase for the interface this class implements to define the prefill functionality.
 * @see ProveManager for managing interactions with the Prove API.
 */
internal class ProveUseCase(
    private val coreIoC: ICoreIoC,
    private val proveManager: ProveManager
) : IProveUseCase {

    /**
     * Resolved from CoreIoC on every access, so it only has to be registered before prefill runs.
     * A missing registration throws IllegalArgumentException.
     */
    private val coreConfig: ICoreConfig
        get() = requireNotNull(coreIoC.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }

    @Throws(URISyntaxException::class, JSONException::class)
    override fun prefill(
        coreWebView: ICoreWebView,
        ssn: String,
        onSuccess: (JSONObject) -> Unit,
        onError: (String) -> Unit
    ) {
        // Maps the core environment onto Prove's own model. DevStack carries its name across, and
        // Custom carries its api and web values.
        val proveEnvironment = when (val env = coreConfig.config?.environment) {
            is Environment.Prod -> com.cylanix.android.awprove.model.Environment.Prod
            is Environment.QA -> com.cylanix.android.awprove.model.Environment.QA
            Environment.Dev -> com.cylanix.android.awprove.model.Environment.Dev
            is Environment.Cert -> com.cylanix.android.awprove.model.Environment.Cert
            is Environment.DevStack -> com.cylanix.android.awprove.model.Environment.DevStack(env.name)
            is Environment.Custom -> com.cylanix.android.awprove.model.Environment.Custom(env.api, env.web)
            // With no config loaded, Prove falls back to production instead of failing.
            null -> com.cylanix.android.awprove.model.Environment.Prod
        }

        val context = requireNotNull(coreConfig.context) { "Please ensure that context is set on ICoreConfig" }
        // ProveManager receives only a weak reference, so it does not keep the context alive.
        val weakContext = WeakReference(context)

        // Built once because the same headers go to both init and the later prefill call.
        val userSessionData = getUserSessionData(coreWebView)

        proveManager.init(weakContext, userSessionData, proveEnvironment)
        // Prefill runs only after authentication succeeds. If the response has no mobileNumber,
        // getString throws JSONException.
        proveManager.authenticate(onError) { response ->
            val phoneNumber = response.getString("mobileNumber")
            proveManager.prefill(
                ssn,
                phoneNumber,
                userSessionData,
                onError,
                onSuccess
            )
        }
    }

    /**
     * Returns null when no config is loaded. The client token is sent as Basic credentials with an
     * empty password, and a missing X-Auth-Token cookie becomes an empty string.
     */
    private fun getUserSessionData(coreWebView: ICoreWebView): Map<String, String>? {
        val coreConfig = coreConfig

        return coreConfig.config?.let { config ->
            mapOf(
                "Authorization" to Credentials.basic(config.clientAuthToken, ""),
                "X-Auth-Token" to coreWebView.getCookies()["X-Auth-Token"].orEmpty()
            )
        }
    }

    companion object
}
