package com.cylanix.sportsbook

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.standin.SportsbookStandIn
import com.segment.analytics.Analytics
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * The app as a device installs and starts it. A device grants the manifest's install-time
 * permissions (INTERNET ...) before the app starts, starts each run in a fresh process, and creates
 * the manifest's content providers before the app's onCreate; Robolectric grants none, keeps
 * Segment's one client, CoreIoC's container, androidx.startup's initializers, the process
 * lifecycle and AppMonitor per JVM, and creates no provider, so this does all of that first. The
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
        // Nor has it run androidx.startup's initializers, seen an activity, or started AppMonitor's vendors.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process)).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        AppMonitor.instance.let { monitor ->
            monitor.javaClass.getDeclaredField("analyticManagerInitialized").apply { isAccessible = true }.set(monitor, false)
            (monitor.javaClass.getDeclaredField("globalPropertiesList").apply { isAccessible = true }.get(monitor) as MutableMap<*, *>).clear()
        }
        backEnd(getString(R.string.fd_client_api_token))
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        super.onCreate()
    }

    companion object {
        /**
         * Shuts down the process's Segment client, so that the next one can be built. As in a new process, none of its
         * queued work runs later: its main-thread posts would find its integrations unset.
         */
        fun releaseSegment() = Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.let { singleton ->
            val previous = singleton.get(null) as Analytics?
            singleton.set(null, null)
            previous?.shutdown()
            (Analytics::class.java.getDeclaredField("analyticsExecutor").apply { isAccessible = true }.get(previous ?: return@let) as ExecutorService)
                .run { shutdownNow(); awaitTermination(10, TimeUnit.SECONDS) }
            (Analytics::class.java.getDeclaredField("HANDLER").apply { isAccessible = true }.get(null) as Handler).removeCallbacksAndMessages(null)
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
