package com.cylanix.sportsbook.reactnative.viewBridge.casino

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.android.core.Log

/**
 * Native module that lets JS dispatch casino lobby events to the shared use case.
 */
class RNCasinoLobbyViewModule(reactContext: ReactApplicationContext, val provider:ConfigProvider): ReactContextBaseJavaModule(reactContext) {
    // Use case shared by all module instances
    companion object {
        /**
         * Lives in the companion so every module instance shares one use case, and events from any
         * instance reach the same state.
         */
        val usecase = CasinoLobbyUseCase(logger = { fromClass, message -> Log.getLogger().v(fromClass, message) }, urlModifier = DefaultUrlModifier(), cookieFactory = DefaultCookieFactory())
    }

    /**
     * Runs on each construction, so every new module instance passes its provider's client API
     * token to the shared use case.
     */
    init {
        // Pass the client API token to the shared use case
        usecase.clientApiToken = provider.fdClientApiToken()
    }

    override fun getName(): String {
        // JS looks the module up by this name, so changing it breaks the JS side's reference.
        return "RNCasinoContainerView"
    }

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap) {
        usecase.receiveEvent(arg.toHashMap() as Map<String, Any>)
    }
}
