package com.cylanix.core.libs.accountverification

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** verifyUserAsync shows the /verification page in a modal: true once the page completes, false when closed. */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T> await(deferred: Deferred<T>): T {
        idleUntil { deferred.isCompleted }
        return runBlocking { deferred.await() }
    }

    private fun openedModal(): ActivityController<ModalActivity> {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(ModalActivity::class.java, intent).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun close(modal: ActivityController<ModalActivity>) {
        idleUntil { modal.get().isFinishing }
        modal.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findPage(view: View): CoreWebView? = when (view) {
        is CoreWebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPage(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun verifyUserIsTrueWhenThePageCompletesAndFalseWhenTheModalIsClosed() {
        IDScanPage.start(app)
        if (CoreIoC.instance.resolve(IModalPresenter::class.java) == null) ModalPresenter.instance.initialize()
        val verification = CoreIoC.instance.resolve(IAccountVerification::class.java)!!

        val completed = verification.verifyUserAsync(null)
        var modal = openedModal()
        assertEquals("Verify your identity", modal.get().findViewById<TextView>(R.id.title).text.toString())
        val page = findPage(modal.get().window.decorView)!!
        assertEquals("/verification", page.source)
        val webView = page.findViewById<WebView>(com.cylanix.coremodules.webview.R.id.webview)
        (shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid") as MessageBridge)
            .onMessage("flow-complete", "complete", null, "uuid-1")
        close(modal)
        assertTrue(await(completed))

        val closed = verification.verifyUserAsync(null)
        modal = openedModal()
        modal.get().findViewById<View>(R.id.leadingActionIcon).performClick()
        close(modal)
        assertFalse(await(closed))
    }
}
