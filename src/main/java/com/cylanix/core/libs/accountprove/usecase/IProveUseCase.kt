package com.cylanix.core.libs.accountprove.usecase

import com.cylanix.coremodules.webview.ICoreWebView
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

/**
 * Interface defining the functionality for the Prove use case, which includes prefilling information
 * using a mobile number and SSN, authenticating a user with the Prove API, and handling success and
 * error scenarios via callbacks.
 */
interface IProveUseCase {

    /**
     * Failures can reach callers as a call to onError or as a thrown URISyntaxException or
     * JSONException, so both paths need handling.
     */
    @Throws(URISyntaxException::class, JSONException::class)
    fun prefill(
        coreWebView: ICoreWebView,
        ssn: String,
        onSuccess: (JSONObject) -> Unit,
        onError: (String) -> Unit
    )

}
