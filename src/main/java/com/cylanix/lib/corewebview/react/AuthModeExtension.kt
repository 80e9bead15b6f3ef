/*
 * Turns the authMode block of a bridge map into an AuthMode. It falls back to Normal when the
 * block, its id or the useToken fields are missing or unrecognised.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.AuthMode

internal fun Map<String,Any>.getAuthMode(): AuthMode {
    val authModeBlock = this["authMode"] as? Map<String,Any> ?: emptyMap()
    when (authModeBlock["id"] ?: "normal") {
        "normal" -> return AuthMode.Normal
        "current" -> return AuthMode.Current
        "clear" -> return AuthMode.Clear
        "useToken" -> {
            // A sessionId or authToken that is present but not a string makes this cast throw
            // instead of falling back.
            val sessionId = authModeBlock["sessionId"] as String?
            val authToken = authModeBlock["authToken"] as String?
            return if (sessionId != null && authToken != null) {
                AuthMode.UseToken(sessionId, authToken)
            } else {
                AuthMode.Normal
            }
        }
        "silent" -> return AuthMode.Silent
        else -> return AuthMode.Normal
    }
}
