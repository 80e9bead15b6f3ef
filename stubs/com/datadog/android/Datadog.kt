// Stand-in for the Datadog Android SDK 1.x API (com.datadoghq:dd-sdk-android 1.x is not served; the served
// dd-sdk-android-core 2.x has another API): it keeps the SDK's state in memory and sends nothing. It shadows the 2.x
// class of the same name, whose internal logger reads getVerbosity().
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    @Volatile
    private var initialized = false
    @Volatile
    private var credentials: Credentials? = null
    @Volatile
    private var trackingConsent: TrackingConsent = TrackingConsent.PENDING
    @Volatile
    var userInfo: Map<String, String?> = emptyMap()
        private set
    @Volatile
    private var verbosity: Int = Int.MAX_VALUE

    @JvmStatic
    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        if (initialized) return
        this.credentials = credentials
        this.trackingConsent = trackingConsent
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null) {
        userInfo = mapOf("id" to id, "name" to name, "email" to email)
    }

    @JvmStatic
    fun setVerbosity(level: Int) {
        verbosity = level
    }

    @JvmStatic
    fun getVerbosity(): Int = verbosity
}
