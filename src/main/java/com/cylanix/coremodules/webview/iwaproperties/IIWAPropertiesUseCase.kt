package com.cylanix.coremodules.webview.iwaproperties

/**
 * Tells the web app how to present itself inside the app (header, footers, redirects).
 */
interface IIWAPropertiesUseCase {
    fun handleProperties(
        showHeader: Boolean,
        showFooter: Boolean,
        showDepositFooter: Boolean,
        preventNavigationToAccount: Boolean,
        depositHardRedirectEnabled: Boolean,
        postLoginRedirect: String?,
        onDepositSuccessRedirect: String?
    )
}
