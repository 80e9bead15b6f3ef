package com.cylanix.android.awwebview.plugins

/**
 * Pairs a namespace with the native bridge object serving it.
 */
interface IAWWebViewPlugin {
    /**
     * The namespace of this plugin.
     */
    val namespace: String

    /**
     * The instance of the native bridge for this plugin.
     */
    val nativeBridge: Any
}
