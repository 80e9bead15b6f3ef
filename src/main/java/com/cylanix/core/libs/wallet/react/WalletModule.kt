/*
 * Exposes wallet operations to JavaScript as a React Native native module whose methods report
 * their outcome through a bridge Promise. initialize runs synchronously on the calling bridge
 * thread, while the other methods launch a coroutine in the injected scope, await the wallet's
 * result and then settle the promise. Failures caught by runCatching become rejections with the
 * code "Wallet" and the exception message. Optional app-domain maps are converted with toAppDomain
 * before reaching the wallet.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.core.libs.wallet.IWalletOwner
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.core.libs.wallet.react.utils.toAppDomain
import com.cylanix.core.libs.wallet.react.utils.toReadableArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * WalletReactPackage passes the same Wallet.instance as both walletOwner and wallet, so these two
 * parameters refer to one object there.
 */
class WalletModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val walletOwner: IWalletOwner,
    private val wallet: IWallet,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks up this module under this exact string in NativeModules, so renaming it
     * breaks every JS caller.
     */
    override fun getName() = "WalletModule"

    @ReactMethod
    fun initialize(promise: Promise) {
        // Success resolves with null, so the JS side gets undefined or null rather than a value.
        runCatching { walletOwner.initialize() }
            .onSuccess { promise.resolve(null) }
            .onFailure { promise.reject("Wallet", it.message) }
    }

    @ReactMethod
    fun getBalancesAsync(promise: Promise) {
        // launch returns at once, so the bridge call finishes before the wallet work does, and the
        // promise is settled later on a thread from the scope's dispatcher.
        coroutineScope.launch {
            val balances = wallet.getBalancesAsync().await()
            // A null balances result resolves the promise with null, not an empty array; otherwise
            // each balance is written into a bridge array created through argumentsWrapper.
            promise.resolve(balances?.toReadableArray(argumentsWrapper))
        }
    }

    @ReactMethod
    fun showAccountHomeAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // A missing appDomain map is passed on as null rather than as an empty domain; the
            // same holds for the sibling show, deposit and withdraw methods below.
            runCatching { wallet.showAccountHomeAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun showActivityAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { wallet.showActivityAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun depositFundsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { wallet.depositFundsAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun showTransactionsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { wallet.showTransactionsAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun withdrawFundsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { wallet.withdrawFundsAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun showTaxAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            runCatching { wallet.showTaxAsync(appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(null) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }

    @ReactMethod
    fun topUpFundsAsync(topUpAmount: Double, balanceRequired: Double, appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            // JS numbers arrive as Double and are narrowed to Float, which can change them, e.g.
            // 0.1 becomes about 0.100000001; the promise resolves with whatever topUpFundsAsync
            // yields.
            runCatching { wallet.topUpFundsAsync(topUpAmount.toFloat(), balanceRequired.toFloat(), appDomain?.toAppDomain()).await() }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject("Wallet", it.message) }
        }
    }
}
