package com.cylanix.sportsbook.updates

import android.content.Intent
import android.widget.TextView
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The forced-update check against the stand-in client API, as the web experience resumes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class UpdatesTest {
    private val backEnd = InstalledSportsbookApplication.backEnd()

    @After
    fun supported() {
        backEnd.supported = true
        backEnd.updateMessage = null
    }

    private fun openWebExperience(): WebViewActivity {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()
    }

    @Test
    fun anUnsupportedVersionAsksForTheUpdateAndUpdateOpensTheStore() {
        backEnd.supported = false
        backEnd.updateMessage = "Please update to keep betting."
        val web = openWebExperience()
        AppRun.settle { AppRun.dialogs(web).any { it is DeprecationDialog } }
        val dialog = AppRun.dialogs(web).single { it is DeprecationDialog }.dialog!!
        assertEquals("Please update to keep betting.", dialog.findViewById<TextView>(R.id.subtitle).text.toString())

        dialog.findViewById<TextView>(R.id.cta).performClick()
        var store: Intent? = null
        AppRun.settle { store = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; store != null }
        assertEquals("https://play.google.com/store/apps/details?id=com.cylanix.sportsbook", store!!.dataString)
    }

    @Test
    fun aRefusedClientTokenSaysAnUpdateIsRequired() {
        val token = backEnd.clientToken
        backEnd.clientToken = "rotated"
        try {
            openWebExperience()
            AppRun.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("Update required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        } finally {
            backEnd.clientToken = token
        }
    }
}
