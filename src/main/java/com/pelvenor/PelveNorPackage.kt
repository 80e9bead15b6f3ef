/*
 * Builds the package's one native module, passing the same CorePx instance, coroutine scope and
 * event emitter to both the events use case and the module; it supplies no view managers.
 */
package com.pelvenor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.px.CorePx
import com.cylanix.coremodules.px.ICorePxInitializer
import com.cylanix.coremodules.px.contract.ICorePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PelveNorPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val argumentsFactory = ArgumentsFactory()
        // SupervisorJob keeps one failed coroutine launched on this scope from cancelling the
        // others that share it.
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob(null))
        val eventEmitter = EventEmitter(reactContext)
        val companion = CorePx.Companion
        // The same companion instance is cast to both interfaces, and a failing cast throws
        // ClassCastException here.
        val corePx: ICorePx = companion.instance as ICorePx
        val corePxInitializer: ICorePxInitializer = companion.instance as ICorePxInitializer
        val useCase = EventsUseCase(corePx, scope, eventEmitter)

        return listOf(
            PelveNorModule(reactContext, argumentsFactory, eventEmitter, scope, corePx, corePxInitializer, useCase)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
