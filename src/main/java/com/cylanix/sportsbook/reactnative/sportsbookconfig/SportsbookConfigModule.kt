package com.cylanix.sportsbook.reactnative.sportsbookconfig

import com.cylanix.arch.prefstore.KeyValueStore
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * Hands JS the sportsbook config that UpdateLocalConfigUseCase and UpdateSharedPrefsWithConfigUseCase
 * store: the config's JSON text and the version code it was stored for ("" before the first store).
 */
class SportsbookConfigModule(reactContext: ReactApplicationContext, private val keyValueStore: KeyValueStore) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "SportsbookConfig"

    @ReactMethod
    fun getConfig(promise: Promise) {
        promise.resolve(Arguments.createMap().apply {
            putString("config", keyValueStore.getString("sb_v2_remote_config_data", ""))
            putString("versionCode", keyValueStore.getString("sb_v2_version_code", ""))
        })
    }
}
