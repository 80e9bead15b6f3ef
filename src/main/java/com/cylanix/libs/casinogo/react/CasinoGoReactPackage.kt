/*
 * Builds the CasinoGo native module with its own dependencies each time React asks, and registers
 * no view managers.
 */
package com.cylanix.libs.casinogo.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CasinoGoReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentWrapper = ArgumentsWrapper()
        // Runs on the Default dispatcher under a SupervisorJob, so one failing child coroutine
        // does not cancel the others in this scope.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        // The emitter is bound to this React context.
        val eventEmitter = EventEmitter(
            reactContext = reactContext,
        )

        return listOf(
            CasinoGoReactModule(
                reactContext = reactContext,
                argumentsWrapper = argumentWrapper,
                coroutineScope = coroutineScope,
                eventEmitter = eventEmitter
            ),
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
}
