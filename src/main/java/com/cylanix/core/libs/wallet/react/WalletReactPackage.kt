/*
 * Registers the wallet bridge with React Native, offering no view managers and exactly one native
 * module, WalletModule, built from Wallet.instance, a new ArgumentsWrapper and its own coroutine
 * scope.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.core.libs.wallet.Wallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class WalletReactPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val walletOwner = Wallet.instance
        val wallet = Wallet.instance
        // SupervisorJob keeps one failed launched call from cancelling the scope and its other
        // calls; Dispatchers.Default runs wallet work off the bridge thread.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val argumentsWrapper = ArgumentsWrapper()

        return listOf(
            WalletModule(reactContext, argumentsWrapper, walletOwner, wallet, coroutineScope)
        )
    }
}
