/*
 * Registers a web-view plugin for the "get" action of the ixsafen-idscan capability at version 2.
 * It reads four optional strings from the JSON params (token, document, document_issuing_country
 * and face_capture) and forwards them, in that order, with the reply deferred to the injected
 * handler. The handler is left to start the capture and complete the deferred.
 */
package com.cylanix.core.libs.accountverification.plugin

import com.cylanix.core.libs.accountverification.ixsafen.IIxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class IxsafenIDScanPlugin(
    private val onMessageHandler: IIxsafenIDScanOnMessageHandler
) : ICoreWebViewPlugin {

    override val id: String = "cylanix/account-verification/ixsafen-idscan"

    override val capabilities: Set<Capability> = setOf(
        Capability(
            "ixsafen-idscan",
            2,
            setOf(
                "get"
            )
        )
    )

    /**
     * Only params and callback are used, so any capability name routed to this plugin takes the
     * same path.
     */
    override val onMessage: (webView: ICoreWebView, url: String, capability: String, params: String?, callback: CompletableDeferred<String>?) -> Unit = { _, _, _, params, callback ->
        val json = if (params.isNullOrBlank()) null else JSONObject(params)
        val token = json?.optional { getString("token") }
        val document = json?.optional { getString("document") }
        val documentIssuingCountry = json?.optional { getString("document_issuing_country") }
        val faceCapture = json?.optional { getString("face_capture") }
        onMessageHandler.onMessage(token, document, documentIssuingCountry, faceCapture, callback)
    }
}
