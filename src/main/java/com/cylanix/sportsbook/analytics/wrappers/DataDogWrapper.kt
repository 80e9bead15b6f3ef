package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import t4.a_2

/**
 * Forwards each interface call to Datadog and holds no state except the logger.
 */
class DataDogWrapper : IDataDogWrapper {

    /**
     * Built on the first log call, not when the wrapper is constructed.
     */
    private val logger by lazy {
        a_2.a_3().a()
    }

    override fun initialize(
        context: Context,
        credentials: com.datadog.android.core.configuration.a_2,
        config: Configuration,
        trackingConsent: TrackingConsent
    ) {
        Datadog.b(context, credentials, config, trackingConsent)
    }

    override fun isInitialized(): Boolean {
        return Datadog.c()
    }

    /**
     * Priority, message, throwable and attributes are passed through unchanged.
     */
    override fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any>) {
        logger.c(priority, message, throwable, attributes)
    }

    override fun setUserInfo(id: String?, name: String?, email: String?) {
        Datadog.e(id, name, email)
    }

}
