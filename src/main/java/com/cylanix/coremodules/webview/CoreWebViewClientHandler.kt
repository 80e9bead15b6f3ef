/*
 * Implements the navigation decisions behind CoreWebViewClient. It refreshes the view model's
 * back/forward state after history changes and starts bridge and injected-script setup when a page
 * starts. It reports only main-frame load errors and defers blocking to urlBlockingUseCase.
 * Finished URLs pass through an observed property, so the view model hears only of changes.
 */
package com.cylanix.coremodules.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase

import kotlin.properties.Delegates

class CoreWebViewClientHandler(
    private val viewModel: ICoreWebViewModel,
    private val urlBlockingUseCase: IUrlBlockingUseCase,
    private val bridgeUseCase: IBridgeUseCase,
    private val injectedJavascriptUseCase: IInjectedJavascriptUseCase,
) : ICoreWebViewClientHandler {

    override fun doUpdateVisitedHistory(view: WebView?) {
        view?.run {
            // Reads canGoBack and canGoForward after the history update; a null view leaves the
            // buttons unchanged.
            viewModel.updateNavigationButtons(canGoBack = canGoBack(), canGoForward = canGoForward())
        }
    }

    override fun onPageFinished(url: String?) {
        // The assignment fires the observer below. Finishing "a" twice calls onUrlLoaded once,
        // while "a", null, "a" calls it twice, because null is stored without a call.
        onPageFinishedUnique = url
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        // Both use cases get the same view, the bridge first.
        bridgeUseCase.pageLoading(view, url)
        injectedJavascriptUseCase.pageLoading(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(errorCode: Int, description: String?) {
        viewModel.onLoadError(errorCode, description)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // True cancels the load.
        return urlBlockingUseCase.isUrlBlocked(url)
    }

    override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
        request?.run {
            // Subresource failures and null errors are ignored.
            if (isForMainFrame && error != null) {
                // A blank description is sent as null rather than as empty text.
                val errorDescription = error.description.toString().ifBlank {
                    null
                }
                viewModel.onLoadError(
                    code = error.errorCode,
                    message = errorDescription,
                )
            }
        }
    }

    // Notifies the view model only when a finished page URL differs from the previous one
    private var onPageFinishedUnique: String? by Delegates.observable(null as String?) { _, oldValue, newValue ->
        if (newValue != null && oldValue != newValue) {
            viewModel.onUrlLoaded(newValue)
        }
    }
}
