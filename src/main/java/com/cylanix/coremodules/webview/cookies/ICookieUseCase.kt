/*
 * Contract exposing the current domain's cookies as a readable, writable map.
 */
package com.cylanix.coremodules.webview.cookies

internal interface ICookieUseCase {
    var cookies: Map<String, String>
}
