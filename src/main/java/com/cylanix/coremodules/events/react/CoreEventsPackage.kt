/*
 * Registers the events module with React Native. Each createNativeModules call uses the shared
 * CoreEvents instance as both owner and event source. It creates a new background scope and points
 * the global emitter at a new EventEmitter for this context before building the module. No view
 * managers are supplied.
 */
package com.cylanix.coremodules.events.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.events.CoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreEventsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val coreEvents = CoreEvents.instance
        val coreEventsOwner = CoreEvents.instance
        // SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        // Replaces any earlier emitter, so events go to the most recent context.
        GlobalEmitter.instance.emitter = EventEmitter(reactContext)

        return listOf(
            CoreEventsModule(
                reactContext,
                coreEventsOwner,
                coreEvents,
                GlobalEmitter.instance,
                coroutineScope
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
