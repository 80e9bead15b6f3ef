/*
 * Initializes the Datadog SDK during construction, then forwards user identity and log-style
 * events to it through the wrapper. Credentials and a configuration with interaction and activity
 * view tracking come from the configurator. Initialization is given granted tracking consent, and
 * SDK verbosity is set to Log.INFO afterwards. Each event becomes a log entry whose message is the
 * event key and whose attributes are the properties.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.wrappers.IDataDogWrapper
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

class DataDogAnalyticsProvider (private val dataDogWrapper: IDataDogWrapper, application: Application, dataDogConf: DataDogConfigurator) {

    init {
        val credentials = Credentials(
            dataDogConf.clientToken,
            dataDogConf.environment,
            "playCanadaprod",
            dataDogConf.applicationId,
            dataDogConf.serviceName
        )

        val configuration = Configuration.Builder(true, true, true, false)
        .trackInteractions()
        .useViewTrackingStrategy(
            ActivityViewTrackingStrategy(true)
        )

        dataDogWrapper.initialize(
            application,
            credentials,
            configuration.build(),
            TrackingConsent.GRANTED
        )

        Datadog.setVerbosity(Log.INFO)
    }

    /**
     * identify and userEmail each pass a single field and null for the other two.
     */
    fun identify(userID: String) { dataDogWrapper.setUserInfo(id = userID, name = null, email = null) }

    fun userEmail(email: String) {
        dataDogWrapper.setUserInfo(id = null, name = null, email = email)
    }
    /**
     * These helpers fix the priority to the android.util.Log constants DEBUG, INFO and ERROR.
     */
    fun trackDebugEvent(key: String, properties: Map<String, Any?>) = trackEvent(key, properties, Log.DEBUG)
    fun trackInfoEvent(key: String, properties: Map<String, Any?>) = trackEvent(key, properties, Log.INFO)
    fun trackErrorEvent(key: String, properties: Map<String, Any?>) = trackEvent(key, properties, Log.ERROR)

    fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int) {

        // Events that arrive while the SDK reports it is not initialized are dropped, not queued.
        if (dataDogWrapper.isInitialized()) {
            dataDogWrapper.log(priority = logLevel, message = key, throwable = null, attributes = properties)
        }
    }
}
