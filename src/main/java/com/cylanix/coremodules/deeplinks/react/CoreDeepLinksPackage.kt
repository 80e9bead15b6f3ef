/*
 * Builds one bridge module per React context, wiring the shared CoreDeepLinks singleton to a fresh
 * event emitter, path handler and coroutine scope.
 */
package com.cylanix.coremodules.deeplinks.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.coremodules.deeplinks.CoreDeepLinks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoreDeepLinksPackage: ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val instance = CoreDeepLinks.instance
        // Both module arguments are the same singleton, supplied once for each interface the
        // module uses.
        val coreDeepLinks = CoreDeepLinks.instance
        val eventEmitter = EventEmitter(reactContext)
        val jsPathHandler = JSPathHandler(eventEmitter, UUIDGenerator())
        // SupervisorJob keeps one failed handleLink coroutine from cancelling the others on this
        // scope.
        return listOf(
            CoreDeepLinksModule(
                reactContext,
                instance,
                coreDeepLinks,
                CoroutineScope(Dispatchers.Default + SupervisorJob()),
                jsPathHandler
            )
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf()
    }
}
