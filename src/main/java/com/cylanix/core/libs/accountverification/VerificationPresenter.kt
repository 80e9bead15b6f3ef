package com.cylanix.core.libs.accountverification

import android.content.Context
import android.view.View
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
import kotlinx.coroutines.CompletableDeferred

/**
 * Core config and the modal presenter are looked up in coreIoC on each call, not at construction,
 * so they only need to be registered before verification is presented.
 */
class VerificationPresenter : IVerificationPresenter {
    private val coreIoC: ICoreIoC
    private val coreWebViewFactory: ICoreWebViewFactory

    internal constructor(coreIoC: ICoreIoC, coreWebViewFactory: ICoreWebViewFactory) {
        this.coreIoC = coreIoC
        this.coreWebViewFactory = coreWebViewFactory
    }

    private fun getCoreConfig() = coreIoC.resolve(ICoreConfig::class.java)
        ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private fun getModalPresenter() = coreIoC.resolve(IModalPresenter::class.java)
        ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    private fun contentFactory(
        context: Context,
        appDomain: AppDomain?,
        onSuccessfullyCompleted: () -> Unit
    ): CoreWebView {
        val coreWebView = coreWebViewFactory.create(context)
        coreWebView.setSource("/verification")
        // An explicit appDomain wins. Otherwise the core config's domain is used, which is null
        // when that config is unset.
        val domainCalculated = appDomain ?: getCoreConfig().config?.appDomain
        val resolvedConfig = CoreWebViewConfig(
            authMode = AuthMode.Normal,
            onMessage = { topic: String, method: String, _: String?, _: CompletableDeferred<String>? ->
                when {
                    // Only the "flow-complete"/"complete" message, matching the capability
                    // declared below, counts as success. Every other topic or method is ignored.
                    topic == "flow-complete" && method == "complete" -> {
                        onSuccessfullyCompleted()
                    }
                }
            },
            appDomain = domainCalculated,
            capabilities = setOf(
                Capability(
                    topic = "flow-complete",
                    version = 1,
                    methods = setOf("complete")
                )
            )
        )

        coreWebView.config = resolvedConfig
        return coreWebView
    }

    /**
     * Makes a call to the verification flow. This function will return a boolean value that
     * indicates whether the verification flow completed successfully. It will also throw any
     * exceptions encountered.
     *
     * Following is the example of using this suspend function in a coroutine:
     *      lifecycleScope.launch {
     *         try {
     *             val result = presentVerification()
     *             println("Verification completed: $result")
     *         } catch (e: Exception) {
     *             println("Exception thrown: ${e.message}")
     *         }
     *      }
     * @param appDomain An optional [AppDomain] for the modal and the verification web view.
     * If not set, the web view uses the one from [ICoreConfig].
     * @return A boolean value indicating a successful completion of the flow.
     */
    override suspend fun presentVerification(appDomain: AppDomain?): Boolean {
        val deferredResult = CompletableDeferred<Boolean>()
        val context = getCoreConfig().context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        val title = context.getString(R.string.account_verification_modal_title)

        // Declared before the callbacks so the close icon and the completion handler can reach the
        // modal. It stays null until presentModal returns, so a tap before then does nothing. Held
        // weakly, so these lambdas never keep the modal reachable.
        var modalRef: WeakReference<IModal>? = null

        val modalPresenterConfig = ModalPresenterConfig(
            titleText = title,
            leadingActionItem = ActionItem.CloseIcon {
                modalRef?.get()?.dismiss()
            },
            appDomain = appDomain
        )

        // On completion, true is given to the result before dismissing, ahead of the false set by
        // the onDismiss handler below.
        val verificationContentFactory: (Context) -> View = { ctx: Context ->
            contentFactory(
                ctx,
                appDomain,
                onSuccessfullyCompleted = {
                    deferredResult.complete(true)
                    modalRef?.get()?.dismiss()
                }
            )
        }

        modalRef = WeakReference(
            getModalPresenter().presentModal(
                modalPresenterConfig,
                verificationContentFactory
            ).await()
        )

        // Attached after presenting, so any dismissal without completion reports false.
        modalRef?.get()?.onDismiss = {
            deferredResult.complete(false)
        }

        return deferredResult.await()
    }
}
