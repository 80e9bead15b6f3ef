/*
 * Registers a web-view plugin for the "get" action of the incode-idscan capability at version 1.
 * It reads the optional token and api_url strings from the JSON params and hands them, with the
 * reply deferred, to the injected handler, which is left to complete that deferred.
 */
package com.cylanix.core.libs.accountverification.plugin

import com.cylanix.core.libs.accountverification.incode.IIncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class IncodeIDScanPlugin(
    private val onMessageHandler: IIncodeIDScanOnMessageHandler
) : ICoreWebViewPlugin {

    override val id: String = "cylanix/account-verification/incode-idscan"

    override val capabilities: Set<Capability> = setOf(
        Capability(
            "incode-idscan",
            1,
            setOf(
                "get"
            )
        )
    )

    /**
     * The web view, URL and capability arguments are ignored, so every message routed here is
     * handled the same way.
     */
    override val onMessage: (webView: ICoreWebView, url: String, capability: String, params: String?, callback: CompletableDeferred<String>?) -> Unit = { _, _, _, params, callback ->
        val json = if (params.isNullOrBlank()) null else JSONObject(params)
        val token = json?.optional { getString("token") }
        val apiUrl = json?.optional { getString("api_url") }
        onMessageHandler.onMessage(token, apiUrl, callback)
    }
}
