/*
 * Wraps the two static Braze calls so that BrazeAnalyticsProvider receives its instance through an
 * injectable implementation.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig

interface IBrazeWrapper {
    fun configure(context: Context, brazeConfig: BrazeConfig)
    fun getInstance(context: Context): Braze
}
