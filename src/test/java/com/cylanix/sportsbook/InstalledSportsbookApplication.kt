package com.cylanix.sportsbook

import android.Manifest
import com.segment.analytics.Analytics
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device installs and starts it. A device grants the manifest's install-time
 * permissions (INTERNET ...) before the app starts, and starts each run in a fresh process;
 * Robolectric grants none and keeps Segment's one client per JVM, so this does both first.
 */
class InstalledSportsbookApplication : SportsbookApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.let { singleton ->
            (singleton.get(null) as Analytics?)?.shutdown()
            singleton.set(null, null)
        }
        super.onCreate()
    }
}
