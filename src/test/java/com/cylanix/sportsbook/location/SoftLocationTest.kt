package com.cylanix.sportsbook.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the location shared, the sportsbook loads with the device's location in X-Device-Location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class, shadows = [ShadowLocationServices::class],
    instrumentedPackages = ["com.google.android.gms.location"])
class SoftLocationTest {
    @Test
    fun aFreshAccurateFixGoesOutWithTheStartingUrl() {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(AppRun.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.65; longitude = -79.38; accuracy = 12f; time = System.currentTimeMillis()
        })
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()

        AppRun.settle { shadowOf(AppRun.webView(web)).lastLoadedUrl != null }
        val page = shadowOf(AppRun.webView(web))
        assertEquals("https://sportsbook.operator.example/", page.lastLoadedUrl)
        assertEquals("latitude:43.65, longitude:-79.38", page.lastAdditionalHttpHeaders["X-Device-Location"])
    }
}
