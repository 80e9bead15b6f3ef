/*
 * Forwards user ids and events to Firebase Analytics, using an instance obtained once through the
 * wrapper at construction; event keys pass through sanitizeKey.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import android.os.Bundle
import com.cylanix.sportsbook.analytics.wrappers.IFirebaseWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class FirebaseAnalyticsProvider(firebaseWrapper: IFirebaseWrapper, application: Application) {
    private val firebase: FirebaseAnalytics

    init {
        firebase = firebaseWrapper.getInstance(application)
    }

    fun identify(userID: String) = firebase.setUserId(userID)

    // Prefixes with "debug_", lowercases, replaces spaces and caps the result at 40 characters
    private fun sanitizeKey(input: String) : String {
        return ("debug_" + input.lowercase(Locale.getDefault()).replace(" ", "_")).take(40)
    }

    /**
     * Each property value is stored with toString, so a null value arrives as the text "null", and
     * logLevel is not used. For example, the key "Bet Placed" is logged as "debug_bet_placed".
     */
    fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int = 0) {
        val bundle = Bundle()
        properties.forEach { bundle.putString(it.key, it.value.toString()) }
        firebase.logEvent(sanitizeKey(key), bundle)
    }

    companion object
}
