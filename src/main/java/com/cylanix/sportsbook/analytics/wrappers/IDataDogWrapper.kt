/*
 * Wraps the Datadog calls that DataDogAnalyticsProvider uses: SDK initialization, the initialized
 * check, log emission and user info.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

interface IDataDogWrapper {
    fun initialize(context: Context, credentials: Credentials, config: Configuration, trackingConsent: TrackingConsent)
    fun isInitialized(): Boolean
    fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
    /**
     * All three fields default to null, so a caller can name only the field it sets.
     */
    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null)
}
