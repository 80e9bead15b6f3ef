/*
 * Watches URLs the web view reports as blocked and reopens account terms, privacy or
 * prohibited-person pages on the listed domains in the terms modal. The modal's title is chosen
 * from the path. The same patterns appear both in urlBlockList for matching and in getTitle for
 * picking the title.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

class AccountTermsCoreWebViewPlugin(private val termsModalPresenter: ITermsModalPresenter) :
    ICoreWebViewPlugin {
    override val id: String = "cylanix/account-terms/url-blocklist"
    override val onUrlBlocked: (ICoreWebView, String) -> Unit = { webView, url ->
        if (urlBlockList.any { Regex(it).containsMatchIn(url) }) {
            // The action button and the acceptance callback keep their defaults (null and a
            // no-op), so no result is passed back.
            termsModalPresenter.present(
                source = url,
                authMode = AuthMode.Current,
                titleResId = getTitle(url),
                appDomain = webView.config?.appDomain,
            )
        }
    }

    override val urlBlockList: List<String> = listOf(
        "(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|testbox\\.example|casino-one\\.example|casino-two\\.example)/terms.*",
        "(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|testbox\\.example|casino-one\\.example|casino-two\\.example)/privacy.*",
        "(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|testbox\\.example|casino-one\\.example|casino-two\\.example)/prohibited-person.*",
    )

    private fun getTitle(url: String): Int = when {
        Regex("(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|testbox\\.example|casino-one\\.example|casino-two\\.example)/privacy.*").containsMatchIn(url) -> R.string.account_terms_privacy_policy_title
        Regex("(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|testbox\\.example|casino-one\\.example|casino-two\\.example)/prohibited-person.*").containsMatchIn(url) -> R.string.account_terms_prohibited_person_title
        else -> R.string.account_terms_terms_title
    }
}
