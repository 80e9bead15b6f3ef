/*
 * Hosts a WebView inside a FrameLayout for React Native, sets up its settings and web clients, and
 * hands the `config` and `source` values to a `DataVizWebviewUseCase`. That use case calls back
 * into this view through a weak reference to load URLs, set the user agent, and toggle scrolling
 * and touch interception. On attach, the host Activity window gets the secure and keep-screen-on
 * flags, and on detach both are cleared. `initWebView` must run before anything else in `init`,
 * because every later step uses the lateinit `webView`.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.tools.ConfigurableWebView
import com.cylanix.sportsbook.reactnative.dataviz.tools.UserAgentFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class DataVizWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stores config and source, and decides when to navigate. It is built in `init` after the
     * WebView exists.
     */
    private val useCase: DataVizWebviewUseCase
    private lateinit var webView: ConfigurableWebView

    /**
     * Set by the view manager only after construction, so user interactions reported before then
     * are dropped.
     */
    internal var callback: DataVizCallback? = null

    /**
     * Forwarding to the use case may start navigation right away, and it also resets the user
     * agent.
     */
    var config: DataVizWebviewConfig? = null
        set(value) {
            field = value
            useCase.config = value
        }

    var source: String? = null
        set(value) {
            field = value
            useCase.source = value
        }

    init {
        // Has to come first: this assigns the lateinit `webView` that the client setup below
        // depends on.
        initWebView()
        // A weak reference, so the use case and clients never keep this view alive. Once the view
        // is collected, their calls into it do nothing.
        val weakRef = WeakReference<DataVizWebview>(this)
        val cookieManager = CookieManager.getInstance()
        val userAgent = WebSettings.getDefaultUserAgent(context)
        val userAgentFactory = UserAgentFactory(userAgent)
        useCase = DataVizWebviewUseCase(weakRef, cookieManager, userAgentFactory)
        // This is null when no Activity can be found from the context, and then the chrome client
        // gets a null window reference.
        val windowRef = getWeakWindowRef()
        val webViewRef = WeakReference<View>(this)
        webView.webChromeClient = VizWebviewChromeClient(useCase, windowRef, webViewRef)
        webView.webViewClient = VizWebviewClient(useCase)
    }

    private fun getActivity(): Activity? {
        // Tries the context as an Activity first, then falls back to the React context's current
        // Activity, which may also be null.
        return context as? Activity
            ?: context as? AppCompatActivity
            ?: (context as? ThemedReactContext)?.currentActivity
            ?: (context as? ReactContext)?.currentActivity
    }

    private fun getWeakWindowRef(): WeakReference<Window>? {
        return findWindow()?.let { WeakReference(it) }
    }

    private fun findWindow(): Window? {
        val activity = getActivity()
        return activity?.window
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        // Inflates the layout into this FrameLayout, so the `findViewById` below searches only
        // this view's children.
        View.inflate(context, R.layout.dataviz_webview, this)
        webView = findViewById(R.id.webview)
        val settings = webView.settings
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        isFocusableInTouchMode = true
        // This is a static WebView setting, so it turns off debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // Passes the interaction on to React only when a callback has already been set.
        webView.setOnUserInteracted {
            callback?.userInteracted()
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    fun enableScroll(enabled: Boolean) {
        webView.scrollingEnabled = enabled
    }

    fun enableTouchInterception(enabled: Boolean) {
        webView.touchInterceptorEnabled = enabled
    }

    /**
     * The load runs in a Main-dispatcher coroutine, so callers on other threads still reach
     * `loadUrl` on the UI thread. On the UI thread the load is posted rather than run inline.
     */
    fun navigateToUrl(
        url: String,
        additionalHeaders: Map<String, String> = emptyMap()
    ) {
        MainScope().launch {
            webView.loadUrl(url, additionalHeaders)
        }
    }

    /**
     * Both flags apply to the whole Activity window, not just this view: FLAG_SECURE blocks
     * screenshots and non-secure displays while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = findWindow()
        if (window != null) {
            window.addFlags(FLAG_SECURE)
            window.addFlags(FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the flags before the super call. It clears them on the whole window, whether or
        // not something else had set them too.
        val window = findWindow()
        if (window != null) {
            window.clearFlags(FLAG_SECURE)
            window.clearFlags(FLAG_KEEP_SCREEN_ON)
        }
        super.onDetachedFromWindow()
    }

    fun requestOrientationChange(landscape: Boolean) {
        val activity = getActivity()
        if (activity != null) {
            // Passing true locks the screen to landscape and false locks it to portrait. Nothing
            // happens when no Activity is found.
            activity.requestedOrientation =
                if (landscape) SCREEN_ORIENTATION_LANDSCAPE else SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The use case calls this each time a config is assigned.
     */
    fun setUserAgent(userAgent: String) {
        webView.settings.userAgentString = userAgent
    }
}
