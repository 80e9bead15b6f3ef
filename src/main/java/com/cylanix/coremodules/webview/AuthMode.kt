/*
 * Closed set of authentication modes; only UseToken carries data, a session ID and token.
 */
package com.cylanix.coremodules.webview

sealed class AuthMode {
    object Silent : AuthMode()
    object Normal : AuthMode()
    object Current : AuthMode()
    object Clear : AuthMode()
    data class UseToken(val sessionId: String, val authToken: String) : AuthMode()
}
