/*
 * Exposes onMessage to page JavaScript and passes each call's arguments unchanged to the bridge
 * use case.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface

internal class MessageBridge(private val bridgeUseCase: IBridgeUseCase) {
    val namespace: String = "CoreWebViewAndroid"

    @JavascriptInterface
    fun onMessage(topic: String, method: String, payload: String?, uuid: String?) {
        bridgeUseCase.onMessage(topic, method, payload, uuid)
    }
}
