/*
 * Builds one lazily created AccountProve whose initialize registers the Prove prefill web view
 * plugin with the core plugin registry. On first access to instance, the companion object wires
 * the dependency chain: CoreIoC feeds ProveUseCase and ExternalUrlPresenter, and both go into the
 * plugin. The plugin takes effect only after initialize is called.
 */
package com.cylanix.core.libs.accountprove

import com.cylanix.android.awprove.ProveManager
import com.cylanix.core.libs.accountprove.usecase.IProveUseCase
import com.cylanix.core.libs.accountprove.usecase.ProveUseCase
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

/**
 * Core entry point and wrapper for register prefilling via Prove.
 */
class AccountProve(private val pluginRegistry: ICoreWebViewPluginRegistry, private val plugin: AccountProveCoreWebViewPlugin) : IAccountProveOwner {

	override fun initialize() {
		// Calling initialize again passes the same plugin instance to add again.
		pluginRegistry.add(plugin)
	}

	companion object {
		private val coreIoC: ICoreIoC by lazy { CoreIoC.getInstance() }
		private val proveManager by lazy { ProveManager() }
		private val proveUseCase: IProveUseCase by lazy { ProveUseCase(coreIoC, proveManager) }
		private val externalUrlPresenter: IExternalUrlPresenter by lazy { ExternalUrlPresenter(coreIoC) }
		private val plugin: AccountProveCoreWebViewPlugin by lazy {
			AccountProveCoreWebViewPlugin(
				proveUseCase = proveUseCase,
				externalUrlPresenter = externalUrlPresenter
			)
		}

		/**
		 * The registry from CoreWebViewPluginRegistry.getInstance() is fetched only when instance
		 * is first read.
		 */
		val instance: AccountProve by lazy { AccountProve(pluginRegistry = CoreWebViewPluginRegistry.getInstance(), plugin = plugin) }
	}
}
