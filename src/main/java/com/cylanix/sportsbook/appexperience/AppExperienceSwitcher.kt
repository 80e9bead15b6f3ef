/*
 * Chooses between two launch paths. launchV1 posts an unknown sportsbook version and reopens
 * WebViewActivity. launchV2 fetches experiment flags for the region, logs how long that took, then
 * starts MainActivity in a fresh task with the region, the launch URL and a device id. Both paths
 * finish the calling activity.
 */
package com.cylanix.sportsbook.appexperience

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import java.util.Calendar

class AppExperienceSwitcher(private val bus: EventBus) {

    /**
     * Returns the ampDeviceId query parameter, or null when the URL is null or lacks that
     * parameter. For example, ...?ampDeviceId=abc yields abc.
     */
    internal fun tryExtractAmplitudeIdentifiers(url: String?): String? {
        if (url == null) {
            return null
        }

        val uri = Uri.parse(url)
        return uri?.getQueryParameter("ampDeviceId")
    }

    fun launchV1(activity: Activity) = with(bus) {
        post(SportsbookVersionAvailable("UNKNOWN_VERSION"))
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.finish()
    }

    fun launchV2(activity: Activity, region: String, launchUrl: String) {
        // The time is taken before the fetch so that Duration covers the whole round trip. A start
        // at 1000 ms and a callback at 1250 ms logs 250.
        val now = Calendar.getInstance().timeInMillis
        SBAmplitude.fetchAmplitudeExperiments(region) { flags, ampEnabled, errMsg ->
            val fetched = Calendar.getInstance().timeInMillis
            val data = mapOf(
                "FlagsCount" to flags.length(),
                "Duration" to (fetched - now),
                "AmplitudeEnabled" to ampEnabled,
                "ErrorMessage" to (errMsg ?: "")
            )
            AppMonitor.getInstance().logEvent(
                "AmplitudeExperimentsTime",
                data,
                HandlingHint.DATADOG,
                LogLevel.INFO
            )

            val ampDeviceId = tryExtractAmplitudeIdentifiers(launchUrl)
            // A device id taken from the launch URL wins; otherwise the extra falls back to
            // SBAmplitude.getDeviceId().
            ampDeviceId?.let { SBAmplitude.setDeviceId(it) }

            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards the existing back stack, leaving
            // MainActivity alone in the new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("region", region)
            intent.putExtra("launchUrl", launchUrl)
            intent.putExtra("amplitudeDeviceId", ampDeviceId ?: SBAmplitude.getDeviceId())
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
