package com.cylanix.coremodules.config.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.config.CoreConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.n2_2
import kotlinx.coroutines.x0_2

class CoreConfigReactPackage : ReactPackage {

    /**
     * The same CoreConfig.instance serves as both reader and setter, so a config set from JS is
     * the one observed and emitted back as NewConfigEvent.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            CoreConfigReactModule(
                coreConfig = CoreConfig.instance,
                reactContext = reactContext,
                coreConfigSetter = CoreConfig.instance,
                argumentsWrapper = ArgumentsWrapper(),
                coroutineScope = CoroutineScope(x0_2.a().plus(n2_2.b())),
                eventEmitter = EventEmitter(reactContext)
            )
        )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
