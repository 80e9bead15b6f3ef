package com.cylanix.sportsbook.deeplinks

import android.content.Intent
import android.net.Uri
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

/** Links the app is opened with, through DeepLinkDispatcherActivity as the system starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class DeepLinksTest {
    private fun open(link: String) =
        Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()

    private fun nextStarted(accept: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        AppRun.settle { found = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.firstOrNull(accept); found != null }
        return found
    }

    @Test
    fun aSiteLinkOpensTheWebExperienceOnThatPage() {
        open("http://book-ca.example/promos")
        val web = nextStarted { it.component?.className == WebViewActivity::class.java.name }!!
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        AppRun.goOnWithoutLocation(activity)
        assertEquals("https://account.book-us.example/sportsbook/promos", shadowOf(AppRun.webView(activity)).lastLoadedUrl)
    }

    @Test
    fun theUpdateLinkOpensTheStoreFromTheWebExperience() {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup()
        open("cylanix://update-application")
        assertEquals("https://play.google.com/store/apps/details?id=com.cylanix.sportsbook", nextStarted { it.action == Intent.ACTION_VIEW }?.dataString)
    }
}
