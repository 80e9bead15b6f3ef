package com.cylanix.android.awgeolocation.react

import com.cylanix.android.awgeolocation.AWGeolocation
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Registers AWGeolocationModule with React Native, on the SDK's singleton. */
class AWGeolocationPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            AWGeolocationModule(
                reactContext,
                AWGeolocation.getInstance(reactContext),
                GeolocationCallback(reactContext, ArgumentsWrapper())
            )
        )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
