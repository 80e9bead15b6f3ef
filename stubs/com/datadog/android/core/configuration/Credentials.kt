// Stand-in for the Datadog Android SDK 1.x API (not served): the client token and the names events are sent under.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)
