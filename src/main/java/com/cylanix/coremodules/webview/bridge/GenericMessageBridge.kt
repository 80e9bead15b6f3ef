/*
 * Exposed to page JavaScript; each message is forwarded as a POST under this namespace, with no
 * uuid, so no reply promise is created.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface

internal data class GenericMessageBridge(
    val namespace: String,
    private val bridgeUseCase: IBridgeUseCase
) {
    @JavascriptInterface
    fun postMessage(message: String?) {
        bridgeUseCase.onMessage(
            topic = namespace,
            method = "POST",
            payload = message,
            uuid = null
        )
    }
}
