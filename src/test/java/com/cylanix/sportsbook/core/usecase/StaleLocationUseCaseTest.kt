package com.cylanix.sportsbook.core.usecase

import android.content.Intent
import android.os.Looper
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.webview.WebViewActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * From the start: coming back an hour or more after the app was left relaunches the app flow (the location may be
 * stale). The use cases' clock (System.currentTimeMillis) follows the device clock the test moves once instrumented.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class, instrumentedPackages = ["com.cylanix.sportsbook.core.usecase"])
class StaleLocationUseCaseTest {
    @Test
    fun anHourAwayRelaunchesHalfAnHourDoesNot() {
        // The launcher finishes once it has handed over to the web experience.
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup().pause().stop().destroy()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup()

        fun awayFor(minutes: Long): Intent? {
            AppRun.leave(web)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
            web.restart().resume()
            var relaunch: Intent? = null
            AppRun.settle(3_000) {
                relaunch = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.firstOrNull { it.component?.className == AppExperienceActivity::class.java.name }
                relaunch != null
            }
            return relaunch
        }

        assertNull(awayFor(30))
        assertNotNull(awayFor(61))
        assertTrue(web.get().isFinishing)
    }
}
