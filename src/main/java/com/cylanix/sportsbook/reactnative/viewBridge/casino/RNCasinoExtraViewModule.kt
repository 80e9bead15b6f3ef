/*
 * A native module that receives actions from JavaScript through dispatchToNative, converts each
 * one to a map and passes it to the single use case held in the companion object. The view manager
 * shares that use case, so events and views meet in one place.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.core.Log

class RNCasinoExtraViewModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    @ReactMethod @Keep fun dispatchToNative(arg: ReadableMap) {
        usecase.receiveEvent(arg.toHashMap())
    }

    override fun getName(): String {
        return "RNCasinoExtraView"
    }

    companion object {
        /**
         * Created once on first access; every log message is written at verbose level.
         */
        val usecase = CasinoExtraUseCase(logger = { tag, msg -> Log.getLogger().v(tag, msg) }, DefaultCookieFactory())
    }
}
