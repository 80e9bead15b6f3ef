/*
 * Shows an account settings page in a web view inside a modal and returns a Deferred that
 * completes when that modal is dismissed. The modal presenter and the core config are looked up
 * from the IoC container each time they are used. presentModal builds the modal config and a web
 * view factory, then waits in a coroutine for the modal to appear before attaching the dismiss
 * hook.
 */
package com.cylanix.core.libs.accounthome

import android.content.Context
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class AccountHomeModalPresenter(
    private val ioc: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    internal val viewFactory: (Context) -> CoreWebView,
) : IAccountHomeModalPresenter {

    /**
     * Resolved again on every access; a missing registration throws IllegalArgumentException at
     * the point of use.
     */
    internal val coreConfig: ICoreConfig
        get() = requireNotNull(ioc.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }

    internal val modalPresenter: IModalPresenter
        get() = requireNotNull(ioc.resolve(IModalPresenter::class.java)) {
            "Please ensure that IModalPresenter is registered on CoreIoC"
        }

    private fun presentModal(
        source: String,
        titleResId: Int,
        appDomain: AppDomain?,
    ): Deferred<Unit> {
        // Read before launching, so a missing context throws to the caller at once rather than
        // inside the coroutine.
        val context = requireNotNull(coreConfig.context) {
            "Please ensure that context is set on ICoreConfig"
        }
        val deferred = CompletableDeferred<Unit>()
        // Captured by the close icon lambda; it stays null until the presenter's await returns, so
        // a close tap before then does nothing.
        var modal: IModal? = null
        // The returned deferred completes only once onDismiss fires, which is set after the modal
        // has been shown.
        coroutineScope.launch {
            modal = modalPresenter.presentModal(
                ModalPresenterConfig(
                    titleText = context.getString(titleResId),
                    leadingActionItem = ActionItem.CloseIcon(
                        onClick = { modal?.dismiss() },
                    ),
                    appDomain = appDomain ?: coreConfig.config?.appDomain,
                ),
            ) { ctx ->
                viewFactory(ctx).apply {
                    setSource(source)
                    // An explicit appDomain wins; otherwise the configured one is used, and both
                    // may be null.
                    this.config = CoreWebViewConfig(
                        authMode = AuthMode.Normal,
                        appDomain = appDomain ?: coreConfig.config?.appDomain,
                    )
                }
            }.await()

            // Completes the returned deferred once the modal is closed
            modal?.onDismiss = {
                deferred.complete(Unit)
            }
        }
        return deferred
    }

    override fun presentAccountSettings(appDomain: AppDomain?): Deferred<Unit> {
        return presentModal(
            source = "/account/settings/webview",
            titleResId = R.string.account_settings_modal_title,
            appDomain = appDomain,
        )
    }
}
