/*
 * Contract for applying an auth mode to cookies and reacting to user interaction.
 */
package com.cylanix.coremodules.webview.auth

import com.cylanix.coremodules.webview.AuthMode

interface IAuthUseCase {
    suspend fun handleAuth(authMode: AuthMode)

    fun onUserInteracted()
}
