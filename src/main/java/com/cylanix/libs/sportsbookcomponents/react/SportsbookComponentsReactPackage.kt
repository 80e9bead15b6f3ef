/*
 * Registers this library's natives with React Native: it provides no view managers and exactly one
 * module. Each createNativeModules call builds a fresh map wrapper, a fresh event emitter bound to
 * the given context and a fresh coroutine scope, and passes all of them into a new
 * SportsbookComponentsReactModule. The module therefore shares none of these objects with any
 * other call.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SportsbookComponentsReactPackage : ReactPackage {
    // No view managers are provided by this package
    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*, *>>()

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsWrapper = ArgumentsWrapper()
        // The scope's context combines the elements from Dispatchers.Default and SupervisorJob().
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        return listOf(SportsbookComponentsReactModule(reactContext, argumentsWrapper, eventEmitter, coroutineScope))
    }
}
