// Stand-in for the Segment AppsFlyer integration (com.appsflyer:segment-android-integration is not served). Segment
// creates it through FACTORY when the project settings name "AppsFlyer"; it then starts the served AppsFlyer SDK with
// the settings' dev key and hands AppsFlyer's deep links to [deepLinkListener].
package com.segment.analytics.android.integrations.appsflyer

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

class AppsFlyerIntegration private constructor(private val appsFlyer: AppsFlyerLib) : Integration<AppsFlyerLib>() {

    fun interface DeepLinkListener {
        fun onDeepLinking(result: DeepLinkResult)
    }

    override fun getUnderlyingInstance(): AppsFlyerLib = appsFlyer

    companion object {
        @JvmField
        var deepLinkListener: DeepLinkListener? = null

        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> {
                val application = analytics.application
                val appsFlyer = AppsFlyerLib.getInstance()
                appsFlyer.init(settings.getString("appsFlyerDevKey"), null, application)
                appsFlyer.subscribeForDeepLink { result -> deepLinkListener?.onDeepLinking(result) }
                appsFlyer.start(application)
                return AppsFlyerIntegration(appsFlyer)
            }

            override fun key() = "AppsFlyer"
        }
    }
}
