/*
 * Exposes to React Native, under the module name VersionService, one method that asks
 * AppExperienceSwitcher to launch the V1 experience from the current activity.
 */
package com.cylanix.sportsbook.reactnative.appexperience

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher

class AppExperienceModule(
    private val reactContext: ReactApplicationContext,
    private val appExperienceSwitcher: AppExperienceSwitcher,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun launchV1() {
        // Throws if it is called while no activity is attached to the React context.
        appExperienceSwitcher.launchV1(reactContext.currentActivity!!)
    }

    companion object {
        const val NAME = "VersionService"
    }
}
