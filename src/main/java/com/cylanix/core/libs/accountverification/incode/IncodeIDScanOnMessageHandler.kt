/*
 * Validates a token and an API URL, launches the scan activity, and then completes the caller's
 * promise with the JSON of the first outcome broadcast by the shared result listener. Invalid
 * input completes the promise with an error at once and launches nothing. The context comes from
 * the core config, which is resolved through the injected container.
 */
package com.cylanix.core.libs.accountverification.incode

import android.content.Context
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanFailureResult.INVALID_API_URL
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanFailureResult.INVALID_TOKEN
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred

class IncodeIDScanOnMessageHandler(
	private val coreIoC: ICoreIoC,
	private val launchIncodeFlowUseCase: (context: Context, token: String, apiUrl: String) -> Unit = { context: Context, token: String, apiUrl: String ->
		IncodeWrapperActivity.startActivity(context, token, apiUrl)
	}
) : IIncodeIDScanOnMessageHandler {
	private val context: Context?
		get() {
			val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
			val context = coreConfig?.context
			// Throws IllegalArgumentException when no context is registered, so the !! in
			// onMessage never sees null.
			require(context != null) { "Please ensure that context is registered on ICoreConfig" }
			return context
		}

	private fun resolve(
		promise: CompletableDeferred<String>?,
		result: IncodeCompletionResult
	) {
		// With a null promise the outcome is dropped without notice.
		promise?.complete(result.toJson())
	}

	override fun onMessage(token: String?, apiUrl: String?, promise: CompletableDeferred<String>?) {
		// The checks run in order, so a blank token is reported even when the URL is also blank.
		if (token.isNullOrBlank()) {
			resolve(
				promise,
				IncodeCompletionResult.Error(INVALID_TOKEN, "Invalid Token")
			)
			return
		}

		if (apiUrl.isNullOrBlank()) {
			resolve(
				promise,
				IncodeCompletionResult.Error(INVALID_API_URL, "Invalid API URL")
			)
			return
		}
		launchIncodeFlowUseCase(context!!, token, apiUrl)

		// The observer unregisters itself after delivering the first result
		var removeListenerCallback: (() -> Unit)? = null
		removeListenerCallback = IncodeWrapperResultListener.addObserver { result ->
			resolve(promise, result)
			removeListenerCallback?.invoke()
		}
	}
}
