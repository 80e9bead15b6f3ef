/*
 * React Native native module registered under the name RegionSelector; it exposes no methods to
 * JavaScript, only the name getName returns from the companion constant.
 */
package com.cylanix.sportsbook.regionselector

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = RegionSelectorModule.NAME)
class RegionSelectorModule(reactContext: ReactApplicationContext?)
    : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return NAME
    }

    companion object {
        const val NAME = "RegionSelector"
    }
}
