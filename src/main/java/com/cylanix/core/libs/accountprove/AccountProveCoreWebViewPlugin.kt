/*
 * Handles "prove-prefill" get messages from a core web view by reading an ssn from the JSON
 * payload and passing it to the prove use case, then settles the caller's promise. Success
 * completes the promise, and a missing ssn, an error from the use case, or a URI or JSON exception
 * cancels it. URLs matching the block list go to the external URL presenter instead of the web
 * view.
 */
package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountprove.usecase.IProveUseCase
import com.cylanix.core.libs.accountprove.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import org.json.JSONException
import org.json.JSONObject
import java.net.URISyntaxException
import java.util.concurrent.CancellationException

/**
 * Concrete implementation of [ICoreWebViewPlugin] to register Core support for Prove prefilling.
 * @param proveUseCase a [IProveUseCase] implementation.
 * @param externalUrlPresenter a [IExternalUrlPresenter] implementation.
 */
class AccountProveCoreWebViewPlugin(
	private val proveUseCase: IProveUseCase,
	private val externalUrlPresenter: IExternalUrlPresenter
) : ICoreWebViewPlugin {
	override val id: String = "cylanix/account-prove/prove"

	override val urlBlockList: List<String> = listOf(".*?prove.com.?")

	/**
	 * Presents only URLs that match a block list entry and ignores all others.
	 */
	override val onUrlBlocked: (ICoreWebView, String) -> Unit = { _, url -> if (urlBlockList.any { Regex(it).containsMatchIn(url) }) { externalUrlPresenter.present(url = url) } }

	override val capabilities: Set<Capability> = setOf(Capability(topic = "prove-prefill", version = 1, methods = setOf("get")))

	override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit = { webView, _, _, payload, promise -> onMessage(webView = webView, payload = payload, promise = promise) }

	private fun onMessage(webView: ICoreWebView, payload: String?, promise: CompletableDeferred<String>?) {
		// A null or blank payload gives null json and so a null ssn, which cancels the promise
		// below.
		val json = if (payload.isNullOrBlank()) null else JSONObject(payload)
		val ssn = json?.optional { getString("ssn") }
		if (ssn.isNullOrBlank()) {
			promise?.cancel(CancellationException("Payload does not include ssn"))
			return
		}

		try {
			// On success the result is wrapped under "data", e.g. a result "abc" completes the
			// promise with {"data":"abc"}.
			proveUseCase.prefill(
				coreWebView = webView,
				ssn = ssn,
				onSuccess = {
					val obj = JSONObject(mapOf("data" to it))
					promise?.complete(obj.toString())
				},
				onError = {
					// Cancels the promise with the error message
					promise?.cancel(it)
				}
			)
		} catch (e: URISyntaxException) {
			// These catches only see exceptions thrown synchronously by prefill; later failures
			// arrive through onError.
			promise?.cancel(CancellationException(e.message))
		} catch (e: JSONException) {
			promise?.cancel(CancellationException(e.message))
		}
	}
}
