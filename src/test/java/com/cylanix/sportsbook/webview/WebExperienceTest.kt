package com.cylanix.sportsbook.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.view.autofill.AutofillManager
import android.widget.TextView
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.debug.FindLocalStorageParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** The web experience as the page drives it, through the web view's client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class WebExperienceTest {
    private val site = "https://sportsbook.operator.example/"

    private fun openWebExperience(): WebViewActivity {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()
    }

    @Test
    fun aPageOnVersionTwoHandsOverToTheNativeExperienceWithRegionAndUrl() {
        val web = openWebExperience()
        // The page's response sets the cookies (the web experience clears the old ones as it opens).
        CookieManager.getInstance().setCookie(site, "X-Sportsbook-Version=2")
        CookieManager.getInstance().setCookie(site, "X-Sportsbook-Region=on")
        val page = AppRun.webView(web)!!
        page.loadUrl("${site}home")
        shadowOf(page).webViewClient.onPageStarted(page, "${site}home", null)

        var next = shadowOf(AppRun.app).nextStartedActivity
        AppRun.settle { next = next ?: shadowOf(AppRun.app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        assertEquals("ON", next!!.getStringExtra("region"))
        assertEquals("${site}home", next!!.getStringExtra("launchUrl"))
    }

    @Test
    fun pullToRefreshComesOnOnceTheFirstPageHasLoaded() {
        val page = AppRun.webView(openWebExperience())!!
        val pull = page.parent as SwipeRefreshLayout
        assertFalse(pull.isEnabled)
        shadowOf(page).webViewClient.onPageFinished(page, "${site}home")
        AppRun.settle { pull.isEnabled }
        assertTrue(pull.isEnabled)
    }

    @Test
    fun theDebugToolsAskThePageForItsStorageThroughItsHelperBridge() {
        val page = AppRun.webView(openWebExperience())!!
        assertNotNull(shadowOf(page).getJavascriptInterface("Helper"))

        AppRun.app.bus.post(FindLocalStorageParams)
        AppRun.settle { shadowOf(page).lastEvaluatedJavascript != null }
        assertEquals(
            "Helper.grabLocalStorageData(JSON.stringify(localStorage), localStorage.length);",
            shadowOf(page).lastEvaluatedJavascript
        )
    }

    @Test
    fun inAppFeedbackShowsOverTheWebExperienceOnlyWhileItIsResumed() {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup()
        val feedbackActivity = {
            (Apptentive::class.java.getDeclaredField("activityInfo").apply { isAccessible = true }
                .get(null) as ApptentiveActivityInfo?)?.getApptentiveActivityInfo()
        }

        assertSame(web.get(), feedbackActivity())
        web.pause()
        assertNull(feedbackActivity())
    }

    @Test
    fun aGeoIpCountryOutsideCanadaAndTheUsBlocksTheApp() {
        val web = openWebExperience()
        CookieManager.getInstance().setCookie(site, "X-Geoip-Region-Country=gb")
        val page = AppRun.webView(web)!!
        shadowOf(page).webViewClient.shouldInterceptRequest(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${site}home")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        val message = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() } }
        AppRun.settle { message().isNotEmpty() }
        assertEquals(listOf("This app is not available in your country."), message())
    }

    @Test
    fun theLoginPageInNewJerseyPromotesAutofillWhereTheDeviceHasItOff() {
        shadowOf(AppRun.app.getSystemService(AutofillManager::class.java)).setAutofillSupported(true)
        val web = openWebExperience()
        CookieManager.getInstance().setCookie(site, "X-Sportsbook-Region=nj")
        val page = AppRun.webView(web)!!
        shadowOf(page).webViewClient.onPageFinished(page, "${site}home")
        AppRun.settle(2_000)
        shadowOf(page).webViewClient.onPageFinished(page, "${site}login")

        AppRun.settle { "Sign in faster" in AppRun.visibleTexts(web) }
        assertEquals(listOf("Sign in faster", "Turn on autofill to fill in your username and password.", "Turn on autofill", "Not now", "Don't ask again"),
            AppRun.visibleTexts(web).dropWhile { it != "Sign in faster" })
    }

    @Test
    fun aPageAsksForAFileAndGetsThePickedOne() {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val web = openWebExperience()
        val page = AppRun.webView(web)!!
        var picked: Array<Uri>? = null
        shadowOf(page).webChromeClient.onShowFileChooser(page, { picked = it }, null)

        var chooser: ShadowActivity.IntentForResult? = null
        AppRun.settle {
            chooser = generateSequence { shadowOf(web).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.intent.action)
        shadowOf(web).receiveResult(chooser!!.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/bet-slip.png")))
        AppRun.settle { picked != null }
        assertEquals(listOf(Uri.parse("content://files/bet-slip.png")), picked!!.toList())
    }

    @Test
    fun anInterruptedStoragePermissionRequestAnswersThePageWithNoFile() {
        val web = openWebExperience()
        val page = AppRun.webView(web)!!
        var picked: Array<Uri>? = null
        shadowOf(page).webChromeClient.onShowFileChooser(page, { picked = it }, null)

        AppRun.settle { shadowOf(web).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.READ_EXTERNAL_STORAGE) == true }
        // The system answers an interrupted request with empty arrays.
        web.onRequestPermissionsResult(shadowOf(web).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        AppRun.settle { picked != null }
        assertEquals(0, picked!!.size)
    }
}
