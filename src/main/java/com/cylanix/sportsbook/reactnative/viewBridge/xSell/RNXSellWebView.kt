/*
 * Hosts a BridgeWebView inside a React Native layout and relays messages both ways. Page messages
 * arrive through handlePostMessage and go to JS as onDispatchToReact events, while actions from JS
 * are wrapped as a BridgeModel and injected into the page. The view also keeps the cookie list and
 * launch URL that every reload uses. It drives fullscreen video by moving the custom view onto the
 * activity's decor view. Loads, injections and bridge setup are posted to the WebView's queue
 * rather than run inline.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowCompat
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.android.core.Log
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.webview.BridgeWebView
import com.cylanix.bridgewebview.webview.Cookie
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.reactnative.viewBridge.casino.Callback
import com.cylanix.sportsbook.reactnative.viewBridge.casino.pushEventToRN
import com.cylanix.sportsbook.reactnative.viewBridge.casino.toWritableMap
import java.net.URI

class RNXSellWebView(context: ThemedReactContext) : LinearLayout(context) {

    private var showDebugView = false
    private val onDispatchToReact: Callback = pushEventToRN(this, "onDispatchToReact")
    private val htmlPath: String = "file:///android_res/raw/index.html"
    /**
     * Stays empty until the launchUrl prop is set; it is also the URL that every cookie reload
     * loads.
     */
    private var launchUrl: String = ""
    internal val webView: BridgeWebView
    /**
     * Every cookie ever set accumulates here: entries are appended, never replaced, so repeating a
     * name adds a second entry, and each reload sends the whole list.
     */
    private var cookies: MutableList<Cookie> = mutableListOf()
    internal var fullscreenCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    internal var fullscreenView: View? = null

    init {
        // The WebView must be assigned before configureWebView runs, because that method reads it.
        webView = LayoutInflater.from(getContext()).inflate(R.layout.xsell_webview, this, true)
            .findViewById<BridgeWebView>(R.id.webview)

        configureWebView(context)
    }

    private fun configureWebView(context: ThemedReactContext) {

        // If the context is not an Activity with a FrameLayout decor view, setup stops here, and
        // the injector, headers and message callback posted below are never set.
        val activity = context.baseContext as? Activity ?: return
        val mainFrameLayout = activity.window.decorView as? FrameLayout ?: return
        val windowInsetsController = WindowCompat.getInsetsController(activity.window, mainFrameLayout)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setWebChromeClient(
                object : RNXSellWebChromeClient(
                    webView.webChromeClient ?: WebChromeClient()
                ) {
                    override fun onShowCustomView(
                        view: View?,
                        callback: CustomViewCallback?
                    ) {
                        // A second show request while fullscreen hides the current view instead of
                        // showing the new one, and the new callback is not kept.
                        if (fullscreenView != null) {
                            onHideCustomView()
                            return
                        }

                        fullscreenCustomViewCallback = callback
                        windowInsetsController?.apply {
                            systemBarsBehavior =
                                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                            hide(WindowInsetsCompat.Type.systemBars())
                        }
                        fullscreenView = view

                        mainFrameLayout.addView(
                            fullscreenView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )

                        webView.visibility = View.INVISIBLE
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        sendFullscreenChangeToRN(mapOf("isFullscreen" to true))
                    }

                    override fun onHideCustomView() {
                        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
                        mainFrameLayout.removeView(fullscreenView)
                        fullscreenView = null
                        webView.visibility = View.VISIBLE
                        // Telling WebView the custom view is gone lets it return to inline
                        // playback; clearing the callback prevents a second notification.
                        fullscreenCustomViewCallback?.onCustomViewHidden()
                        fullscreenCustomViewCallback = null
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        sendFullscreenChangeToRN(mapOf("isFullscreen" to false))
                    }
                })
        }

        // The injected script only dispatches when the page defines mediatorChannels, so pages
        // without it ignore injected messages.
        webView.post {

            webView.apply {
                setInjector("typeof mediatorChannels !== \"undefined\" && mediatorChannels.ios.dispatch(%s);")
                setHeaders(mapOf("x-clientapp" to "android-xSell"))
                setInterfaceCallback(this@RNXSellWebView::handlePostMessage)
            }
        }
    }

    internal fun handlePostMessage(model: BridgeModel) {

        // Builds the JS action from the page message. For example, type "a" with a null payload
        // gives {type: "a"}, and a non-null payload is added under "payload".
        val action = mapOf("type" to model.type).run {
            model.payload?.let {
                plus("payload" to it)
            } ?: this
        }

        sendToRN(action)
    }

    internal fun sendFullscreenChangeToRN(payload: Map<String, Any?>) {
        val action = mapOf(
            "type" to "x-sell/bridge/to-react/onFullscreenChange",
            "payload" to payload,
        )
        sendToRN(action)
    }

    fun sendToRN(action: Map<String, Any?>) {
        onDispatchToReact.invoke(action.toWritableMap())
    }

    fun sendToWebView(action: Map<String, Any?>) {
        val type = action["type"]
        // A missing payload becomes an empty map and a missing type becomes the string "null", so
        // a model is always injected.
        val payload = (action["payload"] as Map<String, Any?>?) ?: emptyMap()
        val model = BridgeModel(type.toString(), payload)

        webView.post {
            webView.inject(model)
        }
    }

    /**
     * This function is responsible for setting a cookie such as Amplitude's deviceId &
     * sessionId. The URL is being re-loaded with the additional or changed cookies.
     */
    fun setCookieForUri(cookieName: String, newCookieValue: String) {
        if (newCookieValue.isNotEmpty()) {
            // An unparseable launchUrl is logged and treated as having no host, so the domain
            // falls back to ".cylanix.com".
            val host = try {
                URI(launchUrl).host
            } catch (e: Exception) {
                Log.warning(
                    "setCookieForUri",
                    "Failed when setting $cookieName cookie on make URI due to $e",
                )
                null
            }
            // A host containing fndl.dev gives the .fndl.dev domain. Any other host, or no host at
            // all, gives the other domain; for example, the empty launchUrl before the prop is set
            // has a null host.
            val domain = if (host?.contains("fndl.dev") == true) {
                ".fndl.dev"
            } else {
                ".cylanix.com"
            }

            // We need to add the cookies to the list before updating the webview so they persist.
            val cookie = Cookie(cookieName, newCookieValue, domain)
            cookies += cookie
            try {
                updateWebViewUrl(launchUrl, cookies)
            } catch (e: Exception) {
                Log.warning(
                    "setCookieForUri",
                    "Failed to set $cookieName cookie due to $e",
                )
                // If the reload throws, the new cookie is dropped and the page reloads with the
                // previous list.
                cookies -= cookie
                updateWebViewUrl(launchUrl, cookies)
            }

        }
    }

    /**
     * This function is responsible for adding the frontend-fdm cookie.
     * We load the page with all the cookies when setting the FDR Cookie so the webView is
     * loaded with the full list.
     */
    fun setFrontendFDRCookie(newCookieValue: String) {
        if (newCookieValue.isNotEmpty()) {
            // This cookie always uses the .fndl.dev domain, whatever the launch URL is.
            cookies.add(Cookie("frontend-fdm", newCookieValue, ".fndl.dev"))
        }
        updateWebViewUrl(launchUrl, cookies)
    }

    fun setLaunchUrl(newLaunchUrl: String) {

        // The same URL causes no reload. While the debug page is shown, new URLs are neither
        // stored nor loaded.
        if (newLaunchUrl == launchUrl) return

        if (!showDebugView) {

            launchUrl = newLaunchUrl
            updateWebViewUrl(newLaunchUrl, cookies)
        }
    }

    fun setShowDebugView(newShowDebugView: Boolean) {

        if (newShowDebugView == showDebugView) {
            return
        }

        // Only switching the debug view on has an effect: it loads the bundled HTML page with the
        // current cookies, and setting it to false leaves that page in place.
        if (newShowDebugView) {

            showDebugView = newShowDebugView
            updateWebViewUrl(htmlPath, cookies)
        }
    }


    /**
     * Posts the load to the WebView's queue, so callers return before loading starts and loads run
     * in call order.
     */
    fun updateWebViewUrl(url: String, cookies: List<Cookie>) {

        webView.post {
            webView.loadUrl(url, cookies)
        }
    }

}
