/*
 * Supplies the FirebaseAnalytics instance for a context, so FirebaseAnalyticsProvider can receive
 * it by injection.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

interface IFirebaseWrapper {
    fun getInstance(context: Context): FirebaseAnalytics
}
