package com.cylanix.sportsbook.permissions

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web experience reacting to the device: location services off, the network gone and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class LocationAndConnectivityTest {
    private fun openWebExperience(): WebViewActivity {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()
    }

    @Test
    fun withLocationServicesOffTheDialogSendsTheUserToTheDeviceSettings() {
        shadowOf(AppRun.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val web = openWebExperience()
        AppRun.settle { AppRun.dialogs(web).isNotEmpty() }
        assertTrue(AppRun.visibleTexts(web).toString(), "Turn on location services in your device settings." in AppRun.visibleTexts(web))
    }

    @Test
    fun losingTheNetworkShowsTheOfflineBanner() {
        val web = openWebExperience()
        val banner = web.findViewById<View>(R.id.no_connection)
        val connectivity = shadowOf(AppRun.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        connectivity.setDefaultNetworkActive(false)
        connectivity.setActiveNetworkInfo(null)
        AppRun.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRun.settle { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
