package com.cylanix.android.awwebview.plugins

import android.webkit.ValueCallback

/**
 * Lets a plugin's native bridge answer the page; the web view itself is the bridge.
 */
interface IJavaScriptBridge {
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
}
