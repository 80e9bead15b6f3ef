/*
 * Registers one native account module with the React Native bridge and builds its collaborators
 * each time the bridge asks for modules. Each call creates a new coroutine scope on the Default
 * dispatcher with a SupervisorJob, so one failed child coroutine does not cancel the others. Both
 * event emitters are bound to the given react context.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.core.libs.account.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Account React Package
 *
 * This exposes the native account module to the React Native bridge.
 */
class AccountPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val deltaTEmitter = DeltaTEventEmitter(reactContext)
        val sessionEmitter = SessionEventEmitter(reactContext)
        val account = Account.instance
        // The account and the session manager are the same Account.instance, so that one object
        // fills both roles the module expects.
        val sessionManager = Account.instance
        return listOf(
            AccountModule(
                reactContext,
                argumentsWrapper,
                deltaTEmitter,
                sessionEmitter,
                scope,
                account,
                sessionManager,
            ),
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // This package provides no native UI components.
        return emptyList()
    }
}
