package com.cylanix.bridgewebview.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.util.GsonBuilder
import com.google.gson.JsonParseException

/**
 * The page's way back: it posts a JSON {type, payload} message, which reaches the callback as a
 * BridgeModel.
 */
class WebViewJavaScriptInterface(private val callback: (BridgeModel) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            GsonBuilder.instance.fromJson(message, BridgeModel::class.java)?.let(callback)
        } catch (e: JsonParseException) {
            Log.e(WebViewJavaScriptInterface::class.simpleName, "Message couldn't be read: $message")
        }
    }
}
