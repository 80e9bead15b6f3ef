/*
 * Shows a terms web page inside a modal and reports to the caller whether the user accepted.
 * present resolves the context and modal presenter from the IoC container, builds the modal's
 * title and leading action, and asks the modal presenter to show a modal whose content comes from
 * contentFactory. The web view reports true on a "flow-complete"/"complete" message and then
 * dismisses the modal. A dismiss handler attached after the modal appears reports false. Lambdas
 * made before the modal exists reach it through a shared holder that is filled once presentModal's
 * result is awaited.
 */
package com.cylanix.core.libs.accountterms

import android.content.Context

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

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
import com.cylanix.coremodules.webview.plugins.Capability

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

internal class TermsModalPresenter(
    private val coreIoC: ICoreIoC,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val coroutineScope: CoroutineScope
) : ITermsModalPresenter {
    @VisibleForTesting
     fun contentFactory(
        context: Context,
        source: String,
        authMode: AuthMode,
        appDomain: AppDomain?,
        onTermsAccepted: (Boolean) -> Unit
    ): CoreWebView {
        val coreWebView = coreWebViewFactory.create(context).apply {
            setSource(source)
            // A null appDomain falls back to the app domain in the registered core config.
            // Scrolling is turned off and only one capability is exposed.
            config = CoreWebViewConfig(
                authMode = authMode,
                scrollEnabled = false,
                appDomain = appDomain ?: getCoreConfig().config?.appDomain,
                capabilities = setOf(
                    Capability(
                        topic = "flow-complete",
                        version = 1,
                        methods = setOf("complete")
                    )
                ),
                // The web flow reports acceptance through the "flow-complete" capability.
                onMessage = { topic, method, _, _ ->
                    if ("flow-complete" == topic &&
                        "complete" == method
                    ) {
                        onTermsAccepted(true)
                    }
                }
            )
        }

        return coreWebView
    }

    /**
     * Throws when ICoreConfig is not registered, so every caller that needs config fails fast.
     */
    private fun getCoreConfig(): ICoreConfig =
        coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private fun getModalPresenter(): IModalPresenter =
        coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    override fun present(
        source: String,
        authMode: AuthMode,
        @StringRes titleResId: Int,
        @StringRes actionButtonResId: Int?,
        appDomain: AppDomain?,
        onTermsAccepted: (Boolean) -> Unit
    ) {
        // The context is resolved before launching, so a missing config or context throws
        // synchronously to the caller rather than inside the coroutine.
        val context = getCoreConfig().context ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        coroutineScope.launch {
            // The holder lets the action and completion lambdas, built before the modal exists,
            // reach it once it is assigned. Until then, their dismiss calls do nothing.
            val modalRef = Ref.ObjectRef<WeakReference<IModal>>()

            // Forwards the result first and then closes the modal.
            val onFlowCompleted: (Boolean) -> Unit = {
                onTermsAccepted(it)
                modalRef.element?.get()?.dismiss()
            }

            val modalPresenter = getModalPresenter()

            // With actionButtonResId non-null the leading action is a text button. With null it is
            // a close icon. Either one only dismisses the modal.
            val config = ModalPresenterConfig(
                context.getString(titleResId),
                leadingActionItem = actionButtonResId?.let {
                    ActionItem.Text(context.getString(actionButtonResId)) { modalRef.element?.get()?.dismiss() }
                } ?: run {
                    ActionItem.CloseIcon { modalRef.element?.get()?.dismiss() }
                },
                appDomain = appDomain ?: getCoreConfig().config?.appDomain
            )

            // The modal is held weakly, so this presenter never keeps a dismissed modal alive.
            // await suspends the coroutine until presentModal delivers the modal.
            modalRef.element =
                WeakReference(modalPresenter.presentModal(
                    config
                ) {
                    contentFactory(
                        it,
                        source,
                        authMode,
                        appDomain,
                        onFlowCompleted
                    )
                }.await())

            // Attached only after the modal is shown. Dismissing through any path reports false to
            // the caller.
            modalRef.element?.get()
                ?.onDismiss = {
                    onTermsAccepted(false)
                }
        }
    }
}
