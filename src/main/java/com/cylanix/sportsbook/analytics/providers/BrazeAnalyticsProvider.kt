/*
 * Sets up the Braze SDK when the provider is constructed, then forwards user identity and custom
 * attributes to the resulting instance. The constructor builds a BrazeConfig from the
 * configurator, passes it to the wrapper, fetches the instance through the same wrapper and
 * registers activity lifecycle callbacks on the application. Event tracking sends nothing to
 * Braze.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.wrappers.IBrazeWrapper

class BrazeAnalyticsProvider(
    brazeWrapper: IBrazeWrapper,
    application: Application,
    brazeConfig: BrazeConfigurator
) {

    private val braze: Braze

    init {
        val config = BrazeConfig.Builder().apply {
            setApiKey(brazeConfig.brazeKey)
            setIsFirebaseCloudMessagingRegistrationEnabled(brazeConfig.isFirebaseCloudMessagingRegistrationEnabled)
            setHandlePushDeepLinksAutomatically(brazeConfig.handlePushDeepLinksAutomatically)

            // Each optional setting is applied only when the configurator supplies a non-null
            // value, so the builder default stays in effect otherwise.
            brazeConfig.firebaseCloudMessagingSenderIdKey?.let {
                setFirebaseCloudMessagingSenderIdKey(it)
            }
            brazeConfig.defaultNotificationAccentColor?.let {
                setDefaultNotificationAccentColor(it.toInt())
            }
            brazeConfig.largeNotificationIconName?.let {
                setLargeNotificationIcon(it)
            }
            brazeConfig.smallNotificationIconName?.let {
                setSmallNotificationIcon(it)
            }
            // The logger level is set globally as a side effect while the builder is being filled
            // in, and is not part of the built config.
            brazeConfig.logLevel?.let { BrazeLogger.logLevel = it }

        }.build()

        // configure runs before getInstance so that the instance is obtained after the config has
        // been supplied.
        brazeWrapper.configure(application, config)
        braze = brazeWrapper.getInstance(application)

        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    fun identify(userID: String) {
        braze.changeUser(userID)
    }

    fun userProperty(key: String, value: String) {
        // When currentUser is null the attribute is not set and nothing is reported, and
        // userPropertyRemove behaves the same way.
        braze.currentUser?.setCustomUserAttribute(key, value)
    }

    fun userPropertyRemove(key: String) {
        braze.currentUser?.unsetCustomUserAttribute(key)
    }

    fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int = 0) {
        // Intentionally a no-op for Braze
    }
}
