/*
 * Feeds app-level analytics data into storage and the analytics manager in response to bus events,
 * registering with the bus when constructed. An InjectAnalyticDataEvent posts session-storage
 * values that describe the platform and app version. AppStart sets global analytics properties,
 * including the advertising ID, and logs an app-launch event through the Segment wrapper.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.debug.InjectStorageValues
import com.cylanix.sportsbook.events.AppStart
import org.json.JSONObject

class AnalyticsDataUseCase(
    private val bus: FutureEventBus,
    private val analytics: IAnalyticsManager,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val appStateProvider: AppStateProvider,
    private val segmentWrapper: ISegmentWrapper
) {
    companion object;

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(ignored: InjectAnalyticDataEvent) {
        // The value stored under FD_AW_Analytics is a JSON string rather than an object; for
        // example, versionName 1.2 and versionCode 5 give platform Android and appVersion 1.2(5).
        bus.post(
            InjectStorageValues(
                "sessionStorage",
                sequenceOf(
                    "FD_AW_Analytics" to JSONObject(
                        sequenceOf(
                            "platform" to "Android",
                            "appVersion" to (appStateProvider.versionName + "(" + appStateProvider.versionCode + ")")
                        ).toMap()
                    ).toString()
                ).toMap(),
                shouldRefresh = false
            )
        )
    }

    @Subscribe
    fun on(event: AppStart) {
        analytics.setGlobalProperty(
            "DistributionMethod",
            "PlayStore",
            HandlingHint.MARKETING and HandlingHint.DIAGNOSTIC
        )
        // A null ID changes nothing, and the literal optout removes any stored ID; any other ID is
        // stored with only the BRAZE hint, so it reaches Braze alone.
        advertisingIdProvider.advertisingId?.also {
            if (it == "optout") {
                analytics.clearGlobalProperty("Google Ad ID")
            } else {
                analytics.setGlobalProperty(
                    "Google Ad ID",
                    it,
                    hint = HandlingHint.BRAZE
                )
            }
        }
        segmentWrapper.log("af_app_launch")
    }
}
