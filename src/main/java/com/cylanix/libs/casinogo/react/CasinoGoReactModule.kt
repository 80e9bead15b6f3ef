/*
 * Exposes a React native module named CasinoGoReactModule whose only method, initialize, settles
 * the JavaScript promise at once.
 */
package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import kotlinx.coroutines.CoroutineScope

/**
 * Receives the argument wrapper, event emitter and coroutine scope that CasinoGoReactPackage
 * builds.
 */
internal class CasinoGoReactModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {

    //ReactContextBaseJavaModule

    override fun getName() = "CasinoGoReactModule"

    // Interface
    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            // Resolves with null, so JavaScript awaiting initialize gets no value, and a thrown
            // exception rejects with the code CasinoGo.
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("CasinoGo", "Failed to initialize")
        }
    }
}
