/*
 * Exposes the terms feature: initialize registers this object in the IoC container as ITerms and
 * adds a web-view plugin, and acceptTermsAsync opens the accept-terms page through the presenter.
 * The presenter's callback is the only thing that completes the Deferred it returns, turning a
 * callback into a coroutine result.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.core.libs.accountterms.contract.ITerms
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Provides features for terms components.
 */
class AccountTerms internal constructor(
    private val coreIoC: ICoreIoC,
    private val coreWebViewPluginRegistry: ICoreWebViewPluginRegistry,
    private val presenter: ITermsModalPresenter,
    private val scope: CoroutineScope,
) : ITerms, ITermsOwner {

    companion object {
        /**
         * The [ITerms] instance that provides the terms feature.
         */
        val instance: AccountTerms by lazy {
            AccountTerms(
                coreIoC = CoreIoC.instance,
                coreWebViewPluginRegistry = CoreWebViewPluginRegistry.instance,
                presenter = termsModalPresenter,
                scope = CoroutineScope(Dispatchers.Main),
            )
        }

        /**
         * Built once on first use and shared by the default instance and by the plugin that
         * registerBlockedList adds.
         */
        private val termsModalPresenter: ITermsModalPresenter by lazy {
            TermsModalPresenter(
                CoreIoC.instance,
                ICoreWebViewFactory { context -> CoreWebView(context) },
                CoroutineScope(Dispatchers.Main),
            )
        }
    }

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // Registration runs first, so if it throws, the plugin step below never runs.
        coreIoC.register(ITerms::class.java, this)

        registerBlockedList()
    }

    override fun acceptTermsAsync(
        appDomain: AppDomain?,
    ): Deferred<Boolean> {
        // Completed only from the presenter callback below; if the presenter never calls it,
        // callers awaiting it wait indefinitely.
        val deferred = CompletableDeferred<Boolean>()

        // present runs inside scope (Dispatchers.Main for the default instance), so the Deferred
        // is returned at once, before the modal finishes.
        scope.launch {
            presenter.present(
                "/user-onboarding/accept-terms",
                AuthMode.Normal,
                R.string.account_terms_accept_terms_title_text,
                R.string.account_terms_accept_terms_cancel_button_text,
                appDomain,
            ) { accepted ->
                deferred.complete(accepted)
            }
        }

        return deferred
    }

    private fun registerBlockedList() {
        coreWebViewPluginRegistry.add(AccountTermsCoreWebViewPlugin(termsModalPresenter))
    }
}
