package com.cylanix.sportsbook.core

import android.os.Bundle
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/** The screen that shows the sportsbook web view. */
interface WebViewPresenterView {
    fun requestWithExtraHeader(url: String, extraHeaders: Map<String, String>)
    fun showProgress()
    fun stopProgress()
    fun refreshContent()
    fun splashLoading(visible: Boolean)
    fun allowRefresh(canRefresh: Boolean)
    fun latestUrl(): String?
    fun copyBackForwardList(): WebBackForwardList
    fun goBack(steps: Int)
    fun setWebViewClient(client: WebViewClient)
    fun setWebChromeClient(chromeClient: WebChromeClient)
    fun addJSInterface(key: String, interfaceObject: Any)
    fun showFullScreenErrorView()
    fun hideFullScreenErrorView()
    fun stopRefreshing()
    fun restoreInstanceState(savedInstanceState: Bundle)
    fun saveState(outState: Bundle)
    fun reLaunchAppFlow()
    fun executeJavascript(script: String, callback: ((String) -> Unit)? = null)
    fun makeCall(phoneString: String)
    fun openLink(urlString: String)
    fun showNoConnectionBanner()
    fun hideNoConnectionBanner()
}
