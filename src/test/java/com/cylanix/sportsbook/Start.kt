package com.cylanix.sportsbook

import android.Manifest
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.coremodules.ioc.CoreIoC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, the README's start command: the launcher hands over to the web experience,
 * which asks for the location, and loads the sportsbook when the user goes on without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class Start {
    @Test
    fun start() {
        val app = AppRun.app
        println("application: ${app.javaClass.name}")
        assertNotNull(CoreIoC.instance.resolve(IModalPresenter::class.java))
        assertNotNull(CoreIoC.instance.resolve(ICoreApiIdentities::class.java))
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        println("AppExperienceActivity started ${next.component?.className} (flags ${Integer.toHexString(next.flags)})")
        assertEquals(WebViewActivity::class.java.name, next.component?.className)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        AppRun.settle { AppRun.dialogs(web).isNotEmpty() }
        println("screen: ${web.javaClass.simpleName}, visible texts: ${AppRun.visibleTexts(web)}")

        AppRun.goOnWithoutLocation(web)
        val page = shadowOf(AppRun.webView(web))
        println("screen: ${web.javaClass.simpleName}, loaded ${page.lastLoadedUrl} with headers ${page.lastAdditionalHttpHeaders}")
        println("visible texts: ${AppRun.visibleTexts(web)}")
        assertEquals(app.getString(com.cylanix.sportsbook.ca.R.string.fd_environment), page.lastLoadedUrl)
    }
}
