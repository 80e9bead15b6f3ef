package com.cylanix.coremodules.webview.utils

/**
 * Opens a URL outside the app, in whatever app handles it.
 */
interface IExternalUrlPresenter {
    fun present(url: String)
}
