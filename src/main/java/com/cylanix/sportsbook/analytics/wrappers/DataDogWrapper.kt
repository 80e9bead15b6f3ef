/*
 * Implements IDataDogWrapper by delegating each call to the static Datadog methods, except log,
 * which goes to a Logger instance.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent

class DataDogWrapper : IDataDogWrapper {

    /**
     * The logger is created with default builder settings on the first log call rather than when
     * the wrapper is constructed.
     */
    private val logger by lazy {
        Logger.Builder().build()
    }

    override fun initialize(
        context: Context,
        credentials: Credentials,
        config: Configuration,
        trackingConsent: TrackingConsent
    ) {
        Datadog.initialize(context, credentials, config, trackingConsent)
    }

    override fun isInitialized(): Boolean {
        return Datadog.isInitialized()
    }

    override fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        logger.log(priority, message, throwable, attributes)
    }

    override fun setUserInfo(id: String?, name: String?, email: String?) {
        Datadog.setUserInfo(id, name, email)
    }

}
