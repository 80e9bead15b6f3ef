package com.cylanix.sportsbook.reactnative.debug

import com.cylanix.sportsbook.regionselector.RegionSelectorModule
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The debug modules for JS: DebugTools reloads the JS on the app's host; RegionSelector. */
class DebugToolsPackage(private val host: ReactNativeHost) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(DebugTools(reactContext, host), RegionSelectorModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf()
}
