/*
 * Registers one native module, CoreConfigReactModule, with React Native, and no view managers. The
 * module is wired to the shared CoreConfig.instance as both config reader and setter. It gets its
 * own background scope on Dispatchers.Default with a SupervisorJob, so one failed child coroutine
 * does not cancel the others.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.config.CoreConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreConfigReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            CoreConfigReactModule(
                coreConfig = CoreConfig.instance,
                reactContext = reactContext,
                coreConfigSetter = CoreConfig.instance,
                argumentsWrapper = ArgumentsWrapper(),
                coroutineScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob())),
                eventEmitter = EventEmitter(reactContext)
            )
        )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
