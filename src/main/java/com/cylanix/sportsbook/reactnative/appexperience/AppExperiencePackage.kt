package com.cylanix.sportsbook.reactnative.appexperience

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The "VersionService" module, which lets JS go back to the web experience. */
class AppExperiencePackage(private val appExperienceSwitcher: AppExperienceSwitcher) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(AppExperienceModule(reactContext, appExperienceSwitcher))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
