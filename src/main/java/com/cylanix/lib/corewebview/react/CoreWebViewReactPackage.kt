/*
 * Creates the native modules and the view manager for React Native. Each list gets its own
 * EventEmitter built over the same context.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Register the appropriate views with react-native
 */
public class CoreWebViewReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // A new scope is made on each call and given only to PluginRegistryModule; SupervisorJob
        // keeps one failed child from cancelling its siblings.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val eventEmitter = EventEmitter(reactContext)
        val argsWrapper = ArgumentsWrapper()
        return listOf(
            PluginRegistryModule(reactContext, eventEmitter, coroutineScope),
            CoreWebViewModule(reactContext, argsWrapper)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // This emitter is separate from the modules' emitter; the callbacks and the message holder
        // share it.
        val eventEmitter = EventEmitter(reactContext)
        val eventCallbacks = CoreWebViewCallbacks(eventEmitter)
        val messageHolder = OnMessagePromiseHolder(eventEmitter, UUIDGenerator())
        return listOf(
            CoreWebViewViewManager(eventCallbacks, messageHolder)
        )
    }
}
