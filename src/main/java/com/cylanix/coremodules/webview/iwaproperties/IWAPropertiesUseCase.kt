package com.cylanix.coremodules.webview.iwaproperties

import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.cookies.ICookieUseCase

/**
 * Writes the properties as one JSON cookie, under the name and keys the account web view sends
 * as its X-Wrapper-App-Config header. Unset redirects are left out.
 */
internal class IWAPropertiesUseCase(
    private val cookieUseCase: ICookieUseCase,
    private val jsonCreator: IJSONCreator
) : IIWAPropertiesUseCase {
    override fun handleProperties(
        showHeader: Boolean,
        showFooter: Boolean,
        showDepositFooter: Boolean,
        preventNavigationToAccount: Boolean,
        depositHardRedirectEnabled: Boolean,
        postLoginRedirect: String?,
        onDepositSuccessRedirect: String?
    ) {
        val properties = buildMap<String, Any?> {
            put("showHeader", showHeader)
            put("showFooter", showFooter)
            put("depositFooterShow", showDepositFooter)
            put("depositPreventNavigationToAccount", preventNavigationToAccount)
            put("depositHardRedirectEnabled", depositHardRedirectEnabled)
            postLoginRedirect?.let { put("postLoginRedirect", it) }
            onDepositSuccessRedirect?.let { put("onDepositSuccessRedirect", it) }
        }
        cookieUseCase.cookies = mapOf(CookieName to jsonCreator.createJSONString(properties))
    }

    companion object {
        private const val CookieName = "X-Wrapper-App-Config"
    }
}
