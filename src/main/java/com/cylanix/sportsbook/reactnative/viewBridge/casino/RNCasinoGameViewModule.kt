/*
 * Exposes a React Native module that hands each map sent from JavaScript to one shared
 * CasinoGameUseCase, which is built once with a verbose-logging callback and a
 * DefaultCookieFactory.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.core.Log

class RNCasinoGameViewModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * This lives in the companion object, so all instances of this module share one use case.
         */
        val usecase = CasinoGameUseCase(
            { tag: String, msg: String ->
                Log.getLogger().v(tag, msg)
            },
            DefaultCookieFactory()
        )
    }

    override fun getName(): String = "RNCasinoGameView"

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap) {
        usecase.receiveEvent(arg.toHashMap())
    }
}
