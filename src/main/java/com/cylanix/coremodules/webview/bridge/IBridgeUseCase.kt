/*
 * Contract for handling page messages and preparing the bridge when a page starts loading.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.WebView

interface IBridgeUseCase {
    fun onMessage(topic: String, method: String, payload: String?, uuid: String?)
    fun pageLoading(view: WebView?, url: String?)
}
