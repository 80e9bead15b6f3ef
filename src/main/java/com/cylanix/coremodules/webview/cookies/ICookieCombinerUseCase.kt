/*
 * Contract for merging plugin cookies with config cookies and installing them.
 */
package com.cylanix.coremodules.webview.cookies

internal interface ICookieCombinerUseCase {
    fun installCookies(configCookies: Map<String, String>)
}
