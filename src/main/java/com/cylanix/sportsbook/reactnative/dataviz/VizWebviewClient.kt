package com.cylanix.sportsbook.reactnative.dataviz

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports a page that fails to load to the use case, which sends it to JS as a load error.
 */
class VizWebviewClient(private val useCase: DataVizWebviewUseCase) : WebViewClient() {
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            useCase.onError(error.errorCode, error.description?.toString())
        }
    }
}
