package com.cylanix.sportsbook.reactnative.realitychecks

import android.content.Context
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog
import com.cylanix.sportsbook.webview.WebViewActivity
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps SoLoader from loading RN's native libraries, which can't load on the JVM. */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic @Implementation fun init(context: Context, nativeExopackage: Boolean) {}
    }
}

/**
 * From the start: JS logs the player in through FDRealityCheckBridge; the timed check fires in that same visit.
 * The stand-in's interval is one minute, the shortest the API gives, on a real-time timer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class, shadows = [ShadowSoLoader::class])
class ReactNativeRealityChecksModuleTest {
    @Test
    fun theTimedCheckShowsTheWageredAmountWhileTheAppIsVisible() {
        val backEnd = InstalledSportsbookApplication.backEnd().apply { realityCheckIntervalMinutes = 1 }
        backEnd.signIn("42", "user-token", 123_456)
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup().pause().stop().destroy()
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup()
        // The packages React Native takes from the host MainActivity is given (a protected getter, which RN calls).
        val host = MainActivity().also { AppRun.app.androidInjector().inject(it) }.host
        val packages = ReactNativeHost::class.java.getDeclaredMethod("getPackages").apply { isAccessible = true }.invoke(host) as List<*>
        val js = packages.filterIsInstance<ReactNativeRealityChecksPackage>().single()
            .createNativeModules(ReactApplicationContext(AppRun.app)).single() as ReactNativeRealityChecksModule
        assertEquals("FDRealityCheckBridge", js.name)
        js.updateStateCode("ON")
        // Built while the app is in front, the bridge knows it is; the player stays in the app.
        js.userLoggedIn("42", "user-token")

        AppRun.settle(90_000) { AppRun.app.bus.getStickyEvent(ShowRealityCheckAppDialog::class.java) != null }
        backEnd.realityCheckIntervalMinutes = 15
        val dialog = AppRun.app.bus.getStickyEvent(ShowRealityCheckAppDialog::class.java)!!
        assertEquals("You have wagered $1,234.56 since you logged in", dialog.message.lines().last())
    }
}
