/*
 * Builds a Segment Analytics client with the AppsFlyer integration, installs it as the Segment
 * singleton, and forwards events and user identification to it. Construction builds the client
 * first, which must happen before anything reads the lateinit analytics field, then seeds the
 * stored ids from AppsFlyer. Before each event is tracked, processEventType may add the stored
 * AppsFlyer id to the caller's map or re-identify the user.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration
import java.util.concurrent.TimeUnit

class SegmentWrapper (context: Application, deepLinkListener: AppsFlyerIntegration.DeepLinkListener) : ISegmentWrapper {

    private lateinit var analytics: Analytics
    private var appsflyerId: String? = null
    private var advertiserId: String? = null
    private var userId: String? = null

    init {
        initSegmentAnalytics(context, deepLinkListener)
        initUserProperties(context)
    }

    private fun initSegmentAnalytics(context: Application, deepLinkListener: AppsFlyerIntegration.DeepLinkListener) {
        // The listener is stored in a static field on AppsFlyerIntegration before the client that
        // uses the integration factory is built.
        AppsFlyerIntegration.deepLinkListener = deepLinkListener

        // Queued events are flushed every 10 seconds, or sooner once 3 events are queued.
        analytics = Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY")
            .collectDeviceId(true)
            .recordScreenViews()
            .trackApplicationLifecycleEvents()
            .flushInterval(10, TimeUnit.SECONDS)
            .flushQueueSize(3)
            .use(AppsFlyerIntegration.FACTORY)
            .logLevel(Analytics.LogLevel.INFO)
            .build()

        Analytics.setSingletonInstance(analytics)
    }


    private fun initUserProperties(context: Application) {
        appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val properties = AppsFlyerProperties.getInstance()
        // Either lookup may yield null, and the field then stays null until setUserInfo fills it.
        userId = properties.getString("AppUserId")
        advertiserId = properties.getString("advertiserId")
    }

    private fun packAllProperties(data: MutableMap<String, Any?>?): Properties? {
        // A null or empty map becomes null, so log(message), which passes an empty Properties,
        // tracks the event with no properties.
        if (data.isNullOrEmpty()) { return null }
        val result = Properties()
        result.putAll(data)
        return result
    }


    /**
     * Mutates the caller's map in place. For af_app_launch, the AppsFlyer id is added only when
     * the stored userId is non-blank and not the text "null". For login_success, a non-blank
     * fdAccountId re-identifies the user, and the AppsFlyer id is added in either case.
     */
    private fun processEventType(message: String, properties: MutableMap<String, Any?>) {

        when (message) {
            "af_app_launch"  -> { if (userId.isNotNullOrBlank() && userId != "null") { properties["appsFlyerId"]=appsflyerId } }
            "login_success"-> {
                val userId = properties["fdAccountId"]?.toString()
                if(userId.isNotNullOrBlank()) { setUserInfo(userId, null, null, null) }
                properties["appsFlyerId"]=appsflyerId
            }
            else -> {}
        }
    }

    override fun log(message: String) { log(message, Properties()) }

    override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) {
        // userId is replaced even by null, while the two device ids are replaced only when
        // isNotNullOrBlank holds. So setUserInfo("42", null, "", null) sets userId to "42" and
        // keeps the stored AppsFlyer and advertiser ids.
        this.userId = userId
        if (appsflyerId.isNotNullOrBlank()) { this.appsflyerId = appsflyerId }
        if (advertiserId.isNotNullOrBlank()) { this.advertiserId = advertiserId }
        analytics.identify(this.userId, Traits().putName(userName).putValue("appsFlyerId", this.appsflyerId).putValue("advertisingId", this.advertiserId).putValue("deviceType", "android"), null)
    }


    override fun log(message: String, properties: MutableMap<String, Any?>) {
        processEventType(message, properties)
        analytics.track(message, packAllProperties(properties), null)
    }

    companion object
}
