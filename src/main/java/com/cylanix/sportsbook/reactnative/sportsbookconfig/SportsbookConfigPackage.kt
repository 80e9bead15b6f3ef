package com.cylanix.sportsbook.reactnative.sportsbookconfig

import com.cylanix.arch.prefstore.KeyValueStore
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class SportsbookConfigPackage(private val keyValueStore: KeyValueStore) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SportsbookConfigModule(reactContext, keyValueStore))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf()
}
