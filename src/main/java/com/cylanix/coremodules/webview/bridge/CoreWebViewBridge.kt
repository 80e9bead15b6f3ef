package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase

/**
 * Lets the page's bridge script ask which topics and methods native code answers.
 */
class CoreWebViewBridge internal constructor(private val capabilitiesUseCase: ICapabilitiesUseCase) {
    val namespace: String = "CoreWebViewBridge"

    @JavascriptInterface
    fun getCapabilities(): String = capabilitiesUseCase.getCapabilities()
}
