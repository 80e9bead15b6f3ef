package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.n2_2
import kotlinx.coroutines.x0_2

class SportsbookComponentsReactPackage : ReactPackage {
    // No view managers are provided by this package
    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*, *>>()

    /**
     * Each call builds a new wrapper, scope and emitter, and returns exactly one module.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // The scope's context combines the elements from x0_2.a() and n2_2.b().
        val coroutineScope = CoroutineScope(x0_2.a() + n2_2.b())
        // The emitter and the module share the same reactContext.
        val eventEmitter = EventEmitter(reactContext)
        return listOf(SportsbookComponentsReactModule(reactContext, argumentsWrapper, eventEmitter, coroutineScope))
    }
}
