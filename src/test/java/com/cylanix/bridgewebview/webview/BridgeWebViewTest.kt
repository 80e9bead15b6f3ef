package com.cylanix.bridgewebview.webview

import android.app.Application
import android.webkit.CookieManager
import com.cylanix.bridgewebview.model.BridgeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class BridgeWebViewTest {
    private val view = BridgeWebView(RuntimeEnvironment.getApplication())

    @Test
    fun loadsWithCookiesAndHeadersInjectsIntoThePageAndHearsItsMessages() {
        val received = mutableListOf<BridgeModel>()
        view.setInjector("mediatorChannels.ios.dispatch(%s);")
        view.setHeaders(mapOf("x-clientapp" to "android-xSell"))
        view.setInterfaceCallback({ received += it })

        view.loadUrl("https://xsell.example/page", listOf(Cookie("amp_device_id", "d-1", "https://xsell.example")))
        assertEquals("https://xsell.example/page", shadowOf(view).lastLoadedUrl)
        assertEquals(mapOf("x-clientapp" to "android-xSell"), shadowOf(view).lastAdditionalHttpHeaders)
        assertEquals("amp_device_id=d-1", CookieManager.getInstance().getCookie("https://xsell.example"))

        view.inject(BridgeModel("x-sell/bridge/to-web/open", mapOf("id" to "e1")))
        assertEquals(
            """mediatorChannels.ios.dispatch({"type":"x-sell/bridge/to-web/open","payload":{"id":"e1"}});""",
            shadowOf(view).lastEvaluatedJavascript
        )

        val page = shadowOf(view).getJavascriptInterface("androidBridge") as WebViewJavaScriptInterface
        page.postMessage("""{"type":"x-sell/bridge/to-react/close","payload":{"reason":"done"}}""")
        page.postMessage("not json")
        assertEquals(1, received.size)
        assertEquals("x-sell/bridge/to-react/close", received[0].type)
        assertEquals(mapOf("reason" to "done"), received[0].payload)
    }
}
