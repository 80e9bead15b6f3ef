/*
 * Connects account biometrics to the host. It adds the biometrics web-view plugin to the plugin
 * registry and registers this object as the IAccountBiometrics service in the IoC container. The
 * shared instance comes lazily from DependencyProvider.
 */
package com.cylanix.core.libs.accountbiometrics

import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.di.DependencyProvider
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

class AccountBiometrics(
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val biometricsPlugin: ICoreWebViewPlugin,
    private val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase,
    private val coreIoc: ICoreIoC,
) : IAccountBiometricsOwner, IAccountBiometrics {

    /**
     * Adds the plugin first, then registers, and can throw TypeAlreadyRegistered from
     * registration.
     */
    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        pluginRegistry.add(biometricsPlugin)
        coreIoc.register(IAccountBiometrics::class.java, this)
    }

    companion object {
        /**
         * Built on first access and reused after that.
         */
        val instance: AccountBiometrics by lazy {
            DependencyProvider.accountBiometrics
        }
    }
}
