/*
 * Routes page messages to the config's onMessage callback and to the plugin registry, and injects
 * the bridge script when a page starts loading. A message with a uuid gets a CompletableDeferred
 * handed to exactly one receiver; completing it resolves the matching JavaScript promise with
 * success, and cancellation resolves it as a failure.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.WebView
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.IAssetReader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal class BridgeUseCase(
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val configStore: ICoreWebViewConfigStore,
    private val coroutineScope: CoroutineScope,
    private val webView: ICoreWebView,
    assetReader: IAssetReader
) : IBridgeUseCase {

    companion object {
        private const val BridgeScriptFileName = "coreWebView.js"
        private const val BridgeScriptReplaceKey = "//{{replace me}}"
        private const val NativeBridgeScriptFileName = "androidBridge.js"
    }

    /**
     * Built once at construction by swapping the placeholder comment in coreWebView.js for the
     * contents of androidBridge.js.
     */
    private val bridgeScript = assetReader.getString(BridgeScriptFileName)
        .replace(BridgeScriptReplaceKey, assetReader.getString(NativeBridgeScriptFileName))

    override fun onMessage(topic: String, method: String, payload: String?, uuid: String?) {
        val deferredResult = uuid?.let {
            val deferred = CompletableDeferred<String>()
            val completionJob = coroutineScope.launch {
                val document = deferred.await()
                webView.executeJavascript(
                    "coreWebView.private.resolvePromise(${JSONObject.quote(uuid)}, true, ${JSONObject.quote(document)})"
                )
            }
            // A deferred that is cancelled, or a cancelled scope, makes the job end in
            // cancellation, so the page promise is rejected with the error message.
            completionJob.invokeOnCompletion { error ->
                if (error is CancellationException) {
                    webView.executeJavascript(
                        "coreWebView.private.resolvePromise(${JSONObject.quote(uuid)}, false, " +
                            "${JSONObject.quote(error.message.toString())})"
                    )
                }
            }
            deferred
        }

        // A topic listed in capabilities gives the reply to the config callback and plugins only
        // see the message; otherwise plugins own the reply.
        if (configStore.getConfig()?.capabilities?.any { it.topic == topic } == true) {
            configStore.getConfig()?.onMessage?.invoke(topic, method, payload, deferredResult)
            pluginRegistry.onMessage(webView, topic, method, payload, null)
        } else {
            configStore.getConfig()?.onMessage?.invoke(topic, method, payload, null)
            pluginRegistry.onMessage(webView, topic, method, payload, deferredResult)
        }
    }

    override fun pageLoading(view: WebView?, url: String?) {
        view?.evaluateJavascript(bridgeScript, null)
        webView.setSource(url)
    }
}
