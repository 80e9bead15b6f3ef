/*
 * Events the view reports back: load errors, loaded URLs and back/forward availability.
 */
package com.cylanix.coremodules.webview

interface ICoreWebViewModel {
    fun onLoadError(code: Int, message: String?)

    fun onUrlLoaded(url: String)

    fun updateNavigationButtons(canGoBack: Boolean, canGoForward: Boolean)
}
