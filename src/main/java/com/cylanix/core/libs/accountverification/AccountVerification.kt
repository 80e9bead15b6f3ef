/*
 * Sets up account verification. When initialize runs, it registers this object as
 * IAccountVerification in the IoC container and adds two ID-scan plugins, each with its own
 * message handler. verifyUserAsync runs the presenter on a coroutine in the supplied scope and
 * returns a Deferred that carries its result or its error. The companion builds one shared
 * instance from lazily created handlers and a presenter, running on the main dispatcher.
 */
package com.cylanix.core.libs.accountverification

import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.core.libs.accountverification.incode.IIncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.ixsafen.IIxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.plugin.IncodeIDScanPlugin
import com.cylanix.core.libs.accountverification.plugin.IxsafenIDScanPlugin
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class AccountVerification(
    private val coreIoC: ICoreIoC,
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val ixsafenOnMessageHandler: IIxsafenIDScanOnMessageHandler,
    private val incodeOnMessageHandler: IIncodeIDScanOnMessageHandler,
    private val verificationPresenter: IVerificationPresenter,
    private val scope: CoroutineScope
) : IAccountVerificationOwner, IAccountVerification {

    /**
     * Registration comes before the plugins are added. A second call can throw
     * TypeAlreadyRegistered from register before any plugin is added again.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        coreIoC.register(IAccountVerification::class.java, this)

        pluginRegistry.add(IxsafenIDScanPlugin(ixsafenOnMessageHandler))
        pluginRegistry.add(IncodeIDScanPlugin(incodeOnMessageHandler))
    }

    override fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean> {
        // This Deferred has no parent job, so cancelling the scope does not cancel it directly.
        // Only the launched coroutine completes it.
        val completableDeferred: CompletableDeferred<Boolean> = CompletableDeferred()

        // If presentVerification throws, the returned Deferred completes with that exception.
        // If this coroutine is cancelled before it starts, the returned Deferred stays pending.
        scope.launch {
            try {
                val result = verificationPresenter.presentVerification(appDomain)
                completableDeferred.complete(result)
            } catch (e: Throwable) {
                // Catching Throwable also catches a CancellationException raised during
                // presentation, so the Deferred then fails instead of staying pending.
                completableDeferred.completeExceptionally(e)
            }
        }

        return completableDeferred
    }

    public companion object {
        /**
         * Created only on the first access to instance. Both handlers resolve their needs through
         * the global IoC container.
         */
        private val ixsafenIDScanOnMessageHandler: IIxsafenIDScanOnMessageHandler by lazy {
            IxsafenIDScanOnMessageHandler(
                CoreIoC.instance
            )
        }

        private val incodeIDScanOnMessageHandler: IIncodeIDScanOnMessageHandler by lazy {
            IncodeIDScanOnMessageHandler(
                CoreIoC.instance
            )
        }

        private val verificationPresenter: IVerificationPresenter by lazy {
            // The presenter gets a lambda that builds a fresh CoreWebView for whatever Context it
            // passes in.
            VerificationPresenter(
                CoreIoC.instance,
                { context ->
                    CoreWebView(context)
                }
            )
        }

        /**
         * Uses Dispatchers.Main, so presentVerification starts on the Android main thread.
         */
        public val instance: AccountVerification by lazy {
            AccountVerification(
                CoreIoC.instance,
                CoreWebViewPluginRegistry.instance,
                ixsafenIDScanOnMessageHandler,
                incodeIDScanOnMessageHandler,
                verificationPresenter,
                CoroutineScope(Dispatchers.Main)
            )
        }
    }
}
