package com.cylanix.sportsbook

import android.Manifest
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.standin.SportsbookStandIn
import com.segment.analytics.Analytics
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device installs and starts it. A device grants the manifest's install-time
 * permissions (INTERNET ...) before the app starts, and starts each run in a fresh process;
 * Robolectric grants none and keeps Segment's one client and CoreIoC's container per JVM, so this
 * does both first. The
 * app's back end is the loopback stand-in, which the app's host settings point at.
 */
class InstalledSportsbookApplication : SportsbookApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        releaseSegment()
        // A fresh process starts with an empty CoreIoC container.
        CoreIoC::class.java.getDeclaredField("instances").apply { isAccessible = true }.let { (it.get(CoreIoC.instance) as MutableMap<*, *>).clear() }
        backEnd(getString(R.string.fd_client_api_token))
        super.onCreate()
    }

    companion object {
        /** Shuts down the process's Segment client, so that the next one can be built. */
        fun releaseSegment() = Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.let { singleton ->
            val previous = singleton.get(null) as Analytics?
            singleton.set(null, null)
            previous?.shutdown()
        }

        private var standIn: SportsbookStandIn? = null

        /** The stand-in back end, one for this sandbox, which the host settings point at. */
        fun backEnd(clientToken: String = "YOUR_CLIENT_API_TOKEN") = (standIn ?: SportsbookStandIn(clientToken).start()).also {
            standIn = it
            System.setProperty("sportsbook.apiHost", it.url)
            System.setProperty("sportsbook.statusHost", it.url)
        }
    }
}
