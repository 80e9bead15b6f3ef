/*
 * Exposes the analytics manager to WebView JavaScript, which can pass only strings: each annotated
 * method parses its text into a data map, a set of handling hints or a log level and forwards it
 * to the matching manager call. None of the parsing helpers throws; bad JSON, unknown hint names
 * or an unknown level become an empty map, dropped hints or the DEBUG default.
 */
package com.cylanix.sportsbook.analytics.bridges

import android.webkit.JavascriptInterface
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.google.gson.reflect.TypeToken
import java.util.EnumSet
import java.util.Locale

class AnalyticsManagerBridgeInterface(private val analyticsManager: IAnalyticsManager) {

    /**
     * Blank text, or anything Gson cannot read as a JSON object such as '[1]', gives an empty map
     * rather than an error.
     */
    private fun extractData(data: String): Map<String, Any?> = if (data.isNotNullOrBlank()) {
        try {
            val mapType = object : TypeToken<Map<String, Any?>>() {}.type
            @Suppress("UNCHECKED_CAST")
            (GsonProvider.simpleGsonInstance.fromJson<Map<String, Any?>>(
                data,
                mapType
            ) as Map<String, Any?>)
        } catch (ex: Exception) {
            mapOf()
        }
    } else {
        mapOf()
    }

    /**
     * Example: ' braze, firebase,foo' yields {BRAZE, FIREBASE}, with 'foo' skipped by runCatching;
     * an empty string yields an empty set, not DIAGNOSTIC.
     */
    private fun extractHints(hintString: String): EnumSet<HandlingHint> {

        val handlingHints = EnumSet.noneOf(HandlingHint::class.java)

        hintString.split(",")
            .map { it.trim().uppercase(Locale.ROOT) }
            .forEach {
                runCatching { handlingHints.add(HandlingHint.valueOf(it)) }
            }

        return handlingHints
    }

    private fun extractLogLevel(logLevelString: String): LogLevel? {
        return try {
            LogLevel.valueOf(logLevelString.uppercase(Locale.ROOT))
        } catch (ex: Exception) {
            null
        }
    }

    @JavascriptInterface
    fun clearGlobalProperty(name: String) {
        analyticsManager.clearGlobalProperty(name)
    }

    @JavascriptInterface
    fun logEvent(name: String) {
        analyticsManager.logEvent(name)
    }

    @JavascriptInterface
    fun setGlobalProperty(name: String, value: String) {
        // With no hints string, the interface default DIAGNOSTIC applies.
        analyticsManager.setGlobalProperty(name, value)
    }

    @JavascriptInterface
    fun logEvent(name: String, data: String) {
        analyticsManager.logEvent(name, extractData(data))
    }

    @JavascriptInterface
    fun setGlobalProperty(name: String, value: String, hints: String) {
        analyticsManager.setGlobalProperty(name, value, extractHints(hints))
    }

    @JavascriptInterface
    fun logEvent(name: String, data: String, hints: String) {
        analyticsManager.logEvent(name, extractData(data), extractHints(hints))
    }

    @JavascriptInterface
    fun logEvent(name: String, data: String, hints: String, logLevel: String) {

        val logLevelObject = extractLogLevel(logLevel)

        // An unknown level such as 'verbose' falls back to the interface default, DEBUG.
        if (logLevelObject == null) {
            analyticsManager.logEvent(name, extractData(data), extractHints(hints))
        } else {
            analyticsManager.logEvent(name, extractData(data), extractHints(hints), logLevelObject)
        }
    }
}
