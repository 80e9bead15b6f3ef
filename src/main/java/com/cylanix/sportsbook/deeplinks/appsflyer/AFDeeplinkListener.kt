/*
 * Receives AppsFlyer deep link results through the Segment AppsFlyer integration and turns a found
 * link into a DeferredDeeplinkData event on the bus. The link value is decoded first and posted
 * only when the network utility accepts it as a URL. Errors go to the crash reporter, and every
 * other status is ignored.
 */
package com.cylanix.sportsbook.deeplinks.appsflyer

import com.appsflyer.deeplink.DeepLinkResult
import com.cylanix.android.core.EventBus
import com.cylanix.crash.CrashReporter
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.push.DeferredDeeplinkData
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration

class AFDeeplinkListener(
    private val networkUtil: NetworkUtil,
    private val bus: EventBus,
    private val urlDecoder: IUrlDecoder,
    private val crashReporter: CrashReporter
): AppsFlyerIntegration.DeepLinkListener {

    init {
        // Registers with the bus when constructed, so each instance is subscribed as soon as it
        // exists.
        bus.register(this)
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                // A missing deep link or a null decoded value stops here without posting.
                val url = urlDecoder.decode(result.deepLink?.deepLinkValue)
                url?.apply {
                    if (networkUtil.isValidUrl(url)) {
                        bus.post(DeferredDeeplinkData(url))
                    }
                }
            }
            DeepLinkResult.Status.ERROR -> {
                crashReporter.log(TAG, "There was an error getting deeplink data: ${result.error}")
            }
            else -> {
                // No-op
            }
        }
    }

    companion object {
        private const val TAG = "AFDeeplinkListener"
    }
}
