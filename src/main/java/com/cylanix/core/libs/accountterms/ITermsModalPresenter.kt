/*
 * Shows a terms page in a modal; only source, authMode and titleResId are required.
 * onTermsAccepted receives a Boolean, which AccountTerms treats as acceptance.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode

interface ITermsModalPresenter {
    fun present(
        source: String,
        authMode: AuthMode,
        titleResId: Int,
        actionButtonResId: Int? = null,
        appDomain: AppDomain? = null,
        onTermsAccepted: (Boolean) -> Unit = {},
    )
}
