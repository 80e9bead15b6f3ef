/*
 * Assembles the account biometrics feature as a singleton of lazily built objects. Each property
 * builds its object on first read and then returns that same instance, so the graph forms on
 * demand in the order the first consumer reaches it. Reading accountBiometrics pulls in the web
 * view plugin, the use cases, secure storage, the cryptographer and the device helper in turn.
 * Kotlin's default lazy is synchronized, so concurrent first reads still yield one instance.
 */
package com.cylanix.core.libs.accountbiometrics.di

import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountbiometrics.AccountBiometricsCoreWebViewPlugin
import com.cylanix.core.libs.accountbiometrics.keychain.CipherProvider
import com.cylanix.core.libs.accountbiometrics.keychain.IAlgorithmParameters
import com.cylanix.core.libs.accountbiometrics.keychain.ICryptographer
import com.cylanix.core.libs.accountbiometrics.keychain.IKeyProvider
import com.cylanix.core.libs.accountbiometrics.keychain.Post23AlgorithmParameters
import com.cylanix.core.libs.accountbiometrics.keychain.Post23Cryptographer
import com.cylanix.core.libs.accountbiometrics.keychain.Post23KeyProvider
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IDeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IPromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ISetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.PromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.SetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.utils.Device
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DependencyProvider {
    /**
     * Fetched from CoreIoC.getInstance() once and cached. Secure storage, the availability use
     * case and AccountBiometrics all receive this same container.
     */
    internal val coreIoC: ICoreIoC by lazy {
        CoreIoC.getInstance()
    }

    /**
     * One storage instance is shared by every credential use case. It refers to cryptographer and
     * biometricPromptResultListener, which are declared further down. That works because lazy
     * defers reading them until this block runs.
     */
    internal val secureStorage: ISecureStorage by lazy {
        SecureStorage(coreIoC, cryptographer, biometricPromptResultListener)
    }

    internal val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase by lazy {
        GetBiometricsAvailabilityUseCase(coreIoC, secureStorage)
    }

    /**
     * The set, promote, get and delete use cases all work on the same storage. The first three
     * also share one Device.
     */
    internal val setCredentialsUseCase: ISetCredentialsUseCase by lazy {
        SetCredentialsUseCase(secureStorage, device)
    }

    internal val promoteAndSetCredentialsUseCase: IPromoteAndSetCredentialsUseCase by lazy {
        PromoteAndSetCredentialsUseCase(secureStorage, device)
    }

    internal val getCredentialsUseCase: IGetCredentialsUseCase by lazy {
        GetCredentialsUseCase(
            secureStorage,
            device
        )
    }

    internal val deleteCredentialsUseCase: IDeleteCredentialsUseCase by lazy {
        DeleteCredentialsUseCase(secureStorage)
    }

    /**
     * ioCoroutineScope is read once here and kept by the plugin. The prompt listener reads it
     * separately and so holds its own scope, because the getter creates a new scope on every
     * access.
     */
    internal val biometricsPlugin: AccountBiometricsCoreWebViewPlugin by lazy {
        AccountBiometricsCoreWebViewPlugin(
            getBiometricsAvailabilityUseCase,
            setCredentialsUseCase,
            promoteAndSetCredentialsUseCase,
            getCredentialsUseCase,
            deleteCredentialsUseCase,
            device,
            ioCoroutineScope
        )
    }

    /**
     * This is the public entry point. The plugin registry is looked up only when this property is
     * first read, not when the object loads.
     */
    val accountBiometrics: AccountBiometrics by lazy {
        AccountBiometrics(
            CoreWebViewPluginRegistry.getInstance(),
            biometricsPlugin,
            getBiometricsAvailabilityUseCase,
            coreIoC
        )
    }

    /**
     * keyProvider and cipherProvider receive this same parameters object and the same Device.
     */
    internal val algorithmParameters: IAlgorithmParameters by lazy { Post23AlgorithmParameters() }
    val keyProvider: IKeyProvider by lazy { Post23KeyProvider(algorithmParameters, device) }
    val cipherProvider: CipherProvider by lazy { CipherProvider(algorithmParameters, device) }
    internal val cryptographer: ICryptographer by lazy { Post23Cryptographer() }
    internal val device: Device by lazy { Device() }
    /**
     * This instance is public and shared with secure storage. Its scope is distinct from the
     * plugin's.
     */
    val biometricPromptResultListener: BiometricPromptResultListener by lazy {
        BiometricPromptResultListener(ioCoroutineScope)
    }

    // A new IO-bound scope is created on every access.
    internal val ioCoroutineScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.IO)
}
