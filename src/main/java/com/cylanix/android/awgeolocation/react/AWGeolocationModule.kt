/*
 * Exposes the geolocation SDK to React Native JavaScript under the name returned by getName.
 * setConfig turns a JS map into a GeolocationConfig. At the first missing or invalid field it
 * rejects the promise with a code and message and returns without calling awGeolocation.
 * initCallback attaches the injected callback, and locateUser forwards straight to awGeolocation.
 * addListener and removeListeners have empty bodies.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.android.awgeolocation.IAWGeolocation
import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.session.GeolocationSession

class AWGeolocationModule(
    private val context: ReactApplicationContext,
    private val awGeolocation: IAWGeolocation,
    private val geolocationCallback: IAWGeolocationCallback
) : ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "AWGeolocationModule"
    }

    @ReactMethod
    fun setConfig(configMap: ReadableMap, promise: Promise) {

        val appDomain = configMap.getMap("appDomain")
        val environment = configMap.getMap("environment")
        val clientAuthToken = configMap.getString("clientAuthToken")
        val appName = configMap.getString("appName")
        val appVersion = configMap.getString("appVersion")
        val sessionOptions = configMap.getMap("session")
        val country = configMap.getString("country")

        // The same error code covers any one missing string or map. product, region, type and name
        // are read afterwards and may still be null past this check.
        if (appDomain == null || environment == null || clientAuthToken == null || appName == null || appVersion == null || country == null) {
            promise.reject("Config Parse Error", "appDomain, environment, clientAuthToken, appName and appVersion require values")
            return
        }
        val product = appDomain.getString("product")
        val region = appDomain.getString("region")
        val type = environment.getString("type")
        val name = environment.getString("name")

        // Matching is exact, so only uppercase "US" and "CA" pass; "us" rejects.
        val countryEnum = when (country) {
            "US" -> Country.US
            "CA" -> Country.CA
            else -> {
                promise.reject("Config Parse Error", "country US or CA required")
                return
            }
        }

        // A null or unrecognised product, such as "poker", falls through to DFS instead of
        // rejecting. Only casino and sportsbook need a non-blank region; racing and skilledGames
        // ignore it.
        val domain = when (product) {
            "casino" -> {
                if (!region.isNullOrBlank()) {
                    AppDomain.Casino(region)
                } else {
                    promise.reject("Config Parse Error", "region required for casino")
                    return
                }
            }
            "sportsbook" -> {
                if (!region.isNullOrBlank()) {
                    AppDomain.Sportsbook(region)
                } else {
                    promise.reject("Config Parse Error", "region required for sportsbook")
                    return
                }
            }
            "racing" -> {
                AppDomain.Racing
            }
            "skilledGames" -> {
                AppDomain.SkilledGames
            }
            else -> AppDomain.DFS
        }

        // Any type outside the four listed, null included, is treated as a dev stack and needs a
        // non-blank name. For example, type "stack" with name "alpha" gives DevStack("alpha"),
        // while a blank name rejects.
        val env = when (type) {
            "dev" -> Environment.Dev
            "cert" -> Environment.Cert
            "prod" -> Environment.Prod
            "qa" -> Environment.QA
            else -> {
                if (!name.isNullOrBlank()) {
                    Environment.DevStack(name)
                } else {
                    promise.reject("Config Parse Error", "Dev Stack Name required for devStack environment")
                    return
                }
            }
        }

        // A missing session map leaves session null. A present map needs all three strings, and
        // the return inside the inline let exits setConfig itself.
        val session = sessionOptions?.let {
            val userId = sessionOptions.getString("userId")
            val userAuthToken = sessionOptions.getString("userAuthToken")
            val sessionId = sessionOptions.getString("sessionId")
            if (userId == null || userAuthToken == null || sessionId == null) {
                promise.reject("Session Parse Error", "userId, userAuthToken and sessionId required if session provided")
                return
            }
            GeolocationSession(
                userId = userId,
                userAuthToken = userAuthToken,
                sessionId = sessionId
            )
        }

        // Reached only when every parse step succeeded, so each call settles the promise exactly
        // once, either by a reject above or by the resolve below.
        val accepted = awGeolocation.setConfig(
            GeolocationConfig(
                clientAuthToken = clientAuthToken,
                environment = env,
                country = countryEnum,
                appDomain = domain,
                session = session
            )
        )
        // Resolved only after the config has been handed to awGeolocation, with whether it was
        // accepted.
        promise.resolve(accepted)
    }

    /**
     * React Native's NativeEventEmitter calls methods with these names on the module, so they must
     * exist even though they do nothing.
     */
    @ReactMethod
    fun addListener(type: String?) {
    }

    @ReactMethod
    fun removeListeners(type: Int?) {
    }

    /**
     * geolocationCallback reaches awGeolocation only through this method, so JS must call it
     * before results can be delivered to that callback.
     */
    @ReactMethod
    fun initCallback() {
        awGeolocation.setCallback(geolocationCallback)
    }

    @ReactMethod
    fun locateUser(reason: String, force: Boolean) {
        // Passes reason and force through unchanged; no promise is returned to JS.
        awGeolocation.locateUser(reason, force)
    }
}
