/*
 * Exposes a native module to React Native whose one bridge method, getString, builds a map and
 * resolves the caller's promise with it. The map comes from the injected wrapper rather than from
 * Arguments directly, and the event emitter and coroutine scope are supplied from outside.
 */
package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope

internal class SportsbookComponentsReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript looks the module up by this exact string, so renaming it breaks existing callers.
     */
    override fun getName(): String {
        return "SportsbookComponentsReactModule"
    }

    @ReactMethod
    fun getString(promise: Promise) {
        // The promise resolves to an object with one fixed entry, key set to "value"; no input is
        // read and there is no reject path.
        val map = argumentsWrapper.createMap()
        map.putString("key", "value")
        promise.resolve(map)
    }

}
