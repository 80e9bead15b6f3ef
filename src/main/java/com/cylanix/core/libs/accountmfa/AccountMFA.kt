/*
 * Offers an account two-factor setup flow. The lazy singleton registers itself in the IoC
 * container, and setupMFAAsync asks the modal presenter to show the setup page. It returns a
 * Deferred that completes when the presenter invokes its completion callback.
 */
package com.cylanix.core.libs.accountmfa

import com.cylanix.core.libs.accountmfa.contract.IAccountMFA
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountMFA internal constructor(
    private val coreIoC: ICoreIoC,
    private val presenter: IMFAModalPresenter,
    private val scope: CoroutineScope
) : IAccountMFA, IAccountMFAOwner {

    /**
     * The declared TypeAlreadyRegistered comes from this registration of IAccountMFA.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        coreIoC.register(IAccountMFA::class.java, this)
    }

    /**
     * The Deferred completes only through the callback, which MFAModalPresenter attaches to the
     * modal's dismissal, so awaiting it waits until the setup modal closes.
     */
    override fun setupMFAAsync(appDomain: AppDomain?): Deferred<Unit> {
        return CompletableDeferred<Unit>().also { deferred ->
            scope.launch {
                presenter.present(
                    "/account/two-factor-authentication",
                    AuthMode.Normal,
                    R.string.account_mfa_setup_title_text,
                    R.string.account_mfa_setup_done_button_text,
                    { deferred.complete(Unit) },
                    appDomain
                )
            }
        }
    }

    companion object {
        /**
         * Lazily built once on first access to instance, together with its web view factory and
         * Main-thread scope.
         */
        private val mfaModalPresenter: IMFAModalPresenter by lazy {
                MFAModalPresenter(
                    CoreIoC.instance,
                    ICoreWebViewFactory { context -> CoreWebView(context) },
                    CoroutineScope(Dispatchers.Main)
                )
            }

        val instance: AccountMFA by lazy {
            AccountMFA(
                CoreIoC.instance,
                mfaModalPresenter,
                CoroutineScope(Dispatchers.Main)
            )
        }
    }
}
