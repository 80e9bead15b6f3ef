/*
 * Shows a web page inside a modal. present resolves the context and modal presenter from the IoC
 * container and opens the modal on the given scope, and contentFactory fills it with a configured
 * CoreWebView. The caller's completion callback becomes the modal's dismiss handler, so it fires
 * when the modal closes.
 */
package com.cylanix.core.libs.accountmfa

import android.content.Context
import androidx.annotation.StringRes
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class MFAModalPresenter(
    private val coreIoC: ICoreIoC,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val coroutineScope: CoroutineScope
) : IMFAModalPresenter {

    /**
     * Resolved on every read rather than cached, so registration only has to happen before present
     * runs; a missing entry throws IllegalArgumentException.
     */
    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private val modalPresenter: IModalPresenter
        get() = coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    override fun present(
        source: String,
        authMode: AuthMode,
        @StringRes titleResId: Int,
        @StringRes actionButtonResId: Int,
        onSetupMFACompleted: () -> Unit,
        appDomain: AppDomain?
    ) {
        // Read before launching, so a missing context throws to the caller of present rather than
        // inside the coroutine.
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        coroutineScope.launch {
            // Held weakly so the close action does not keep the modal alive
            var weakIModal: WeakReference<IModal>? = null
            weakIModal = WeakReference(
                modalPresenter.presentModal(
                    ModalPresenterConfig(
                        titleText = context.getString(titleResId),
                        leadingActionItem = ActionItem.CloseIcon { weakIModal?.get()?.dismiss() },
                        appDomain = appDomain
                    ),
                ) { contentFactoryContext ->
                    contentFactory(
                        contentFactoryContext = contentFactoryContext,
                        source = source,
                        authMode = authMode,
                        appDomain = appDomain
                    )
                }.await()
            )
            // Attached only after presentModal's result is awaited; if the weak reference is
            // already cleared, no completion callback is set.
            weakIModal.get()?.onDismiss = onSetupMFACompleted
        }
    }

    private fun contentFactory(
        contentFactoryContext: Context,
        source: String,
        authMode: AuthMode,
        appDomain: AppDomain?
    ): CoreWebView {
        val coreWebView = coreWebViewFactory.create(contentFactoryContext)
        coreWebView.setSource(source)
        coreWebView.config = CoreWebViewConfig(
            authMode = authMode,
            appDomain = appDomain ?: coreConfig.config?.appDomain
        )
        return coreWebView
    }
}
