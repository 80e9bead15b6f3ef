package com.cylanix.coremodules.webview

/**
 * Shows or hides the page, e.g. while a fullscreen video covers it.
 */
interface ICoreWebViewVisibilityHandler {
    fun setVisible(value: Boolean?)

    fun getVisible(): Boolean?
}
