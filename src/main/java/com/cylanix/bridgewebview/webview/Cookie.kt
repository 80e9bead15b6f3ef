package com.cylanix.bridgewebview.webview

/**
 * A cookie BridgeWebView sets on its domain before loading a URL.
 */
data class Cookie(
    val name: String,
    val value: String,
    val domain: String,
    val path: String = "/"
)
