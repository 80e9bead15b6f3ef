package com.cylanix.sportsbook.analytics.config

/**
 * Braze settings; a null optional leaves the SDK's default in place.
 */
data class BrazeConfigurator(
    val brazeKey: String,
    val isFirebaseCloudMessagingRegistrationEnabled: Boolean = false,
    val handlePushDeepLinksAutomatically: Boolean = false,
    val firebaseCloudMessagingSenderIdKey: String? = null,
    val defaultNotificationAccentColor: Long? = null,
    val largeNotificationIconName: String? = null,
    val smallNotificationIconName: String? = null,
    val logLevel: Int? = null
)
