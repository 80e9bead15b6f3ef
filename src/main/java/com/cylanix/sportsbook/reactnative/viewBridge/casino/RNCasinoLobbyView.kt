/*
 * Hosts a casino lobby web page in a WebView inside a React Native view and passes messages both
 * ways. shouldOverrideUrlLoading screens the page's navigation: game launches go to
 * RNCasinoLobbyViewModule.usecase, mailto links become an email intent, and some lobby URLs become
 * back steps. React Native calls in through the CasinoLobbyView methods, which set cookies, load
 * the page, or post typed messages to it through javascript: URLs on the main thread. Page script
 * calls back through the AndroidSportsbook and Wrapper interfaces, which turn into usecase calls
 * or actions sent to React Native. The loggedIn, region and incentiveGameOpened fields carry state
 * between these calls.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.preference.PreferenceManager

import com.cylanix.android.core.Log
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.events.CasinoQuickLaunch
import com.cylanix.sportsbook.events.CasinoUrl
import com.cylanix.sportsbook.webview.setupParameters
import com.cylanix.ui.ProgressView

import java.net.URI

/**
 * The lint check is suppressed because the init block turns on JavaScript, which the page messages
 * and both script interfaces depend on.
 */
@SuppressLint("SetJavaScriptEnabled")
open class RNCasinoLobbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    CasinoLobbyView,
    RNCasinoWebAppJSBridge.Listener {

    /**
     * Callback built once for this view under the event name the manager exports; sendToRN hands
     * every action to it.
     */
    private val onDispatchToReact = pushEventToRN(this, "onDispatchToReact")
    /**
     * Last login state seen by updateAuthDetails; it starts false, so a first call with true
     * reloads the page.
     */
    private var loggedIn: Boolean = false
    /**
     * Chooses the loading screen colors and is added to promo payloads; it stays "mi" until
     * setRegion is called.
     */
    private var region = "mi"
    private val sharedPreferences: SharedPreferences
    private val backgroundView: View
    private val loadingContainer: ProgressView
    /**
     * Kept by setInitPayload and passed again to configureCasinoWeb after a logout.
     */
    private var initialPayload: Map<String, Any?> = mapOf()
    private val webview: WebView
    /**
     * Set when a launched game URL contains rgi=incentive_games; the next time the view becomes
     * visible, the lobby is told to reload spins and the flag is cleared.
     */
    private var incentiveGameOpened: Boolean = false

    /**
     * Forwards the link to React Native as a sportsbook web view action; any exception while
     * building or sending it is caught and dropped. Open so subclasses can change where links go.
     */
    open fun openExternalLink(linkAsString: String) {
        try {
            this.sendToRN(ToReactActions.actionForSbkWebView(linkAsString, false))
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call.
     */
    private fun makeCall(phoneString: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:" + phoneString)
        }
        context.startActivity(intent)
    }

    /**
     * Sends a promotion action that carries the current region; a failure is only logged.
     */
    private fun openCasinoPromo(promoCode: String) {
        try {
            val promoAction = mapOf(
                "type" to "casino/bridge/to-react/onOpenCasinoPromotion",
                "payload" to mapOf("promoCode" to promoCode, "region" to region)
            )
            this.sendToRN(promoAction)
        } catch (e: Exception) {
            Log.warning(
                "CasinoPromo",
                "Failed to load promo $e"
            )
        }
    }

    /**
     * WebView calls are made on the UI thread, hence the post to the main looper.
     */
    private fun reloadIncentiveLobby() = Handler(Looper.getMainLooper()).post {
        webview.loadUrl("javascript:(function wrprF() {window.postMessage({'type': 'RELOAD_SPINS'}, '*')} )()")
    }

    /**
     * Posted through the WebView so it runs on its thread; onPageFinished hides the overlay again.
     */
    private fun reloadWebView() = webview.post {
        showLoadingIndicator()
        webview.reload()
    }

    /**
     * Drops at most one trailing slash: "a/b//" becomes "a/b/".
     */
    fun removeLastSlash(url: String): String {
        return if (url.endsWith("/")) url.dropLast(1) else url
    }

    /**
     * Starts an email to the address after "mailto:"; "mailto:x@y" gives the recipient "x@y". If
     * no app handles ACTION_SENDTO, the action switches to ACTION_SEND.
     */
    private fun sendMailToCompliance(uri: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            val email = uri.replaceFirst("mailto:", "")
            if (resolveActivity(context.packageManager) == null) {
                action = Intent.ACTION_SEND
            }
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }

        context.startActivity(intent)
    }

    /**
     * "ct" and "mr" get the dark background with orange dots; every other region value gets the
     * default casino background with yellow dots.
     */
    private fun setCasinoLoadingScreen() {
        when (region) {
            "ct", "mr" -> {
                backgroundView.setBackgroundResource(R.color.colorPrimaryDark)
                loadingContainer.dotColor = resources.getColor(R.color.dark_orange)
            }
            else -> {
                backgroundView.setBackgroundResource(R.drawable.casino_app_background)
                loadingContainer.dotColor = resources.getColor(R.color.yellow_primary)
            }
        }
    }

    /**
     * Any URL that contains "launcher" or "launch-game" anywhere in its text counts as a game
     * launch.
     */
    fun isGameUrl(url: String?) = url != null && (url.contains("launcher") || url.contains("launch-game"))

    /**
     * Matches only these two exact strings, trailing slash included; the caller reloads them
     * without that slash.
     */
    fun isMvpRedirect(url: String?) = url != null &&
        (url == "https://casino.sportsbook.cert.example/#/?hideHeader=true/" ||
            url == "https://casino.sportsbook.example/#/?hideHeader=true/")

    /**
     * The vals declared above without initializers are assigned here, so the layout must contain
     * all three ids. The WebView is fully wired before any interface method can use it.
     */
    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        LayoutInflater.from(context)
            .inflate(R.layout.casino_container, this, true).run {
                backgroundView = findViewById(R.id.background)
                loadingContainer = findViewById(R.id.loading_indicator_container)
                webview = findViewById<WebView>(R.id.casino_webview).apply {
                    settings.javaScriptEnabled = true

                    this.webViewClient = object : WebViewClient() {

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)

                            // Fades the WebView in 300 ms after the page finishes.
                            postDelayed({
                                hideLoadingIndicator()
                            }, 300)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            url: WebResourceRequest,
                        ): Boolean {
                            // Returning true stops the WebView from loading the URL itself; cases
                            // that fall through leave the decision to the default handling.
                            val formattedLink = url.url.toString()
                            when {
                                isGameUrl(formattedLink) -> {
                                    // Recorded so that onVisibilityChanged reloads the incentive
                                    // lobby when the user comes back.
                                    incentiveGameOpened = formattedLink.contains("rgi=incentive_games")
                                    RNCasinoLobbyViewModule.usecase.launchGameRequested(formattedLink)
                                    return true
                                }
                                isMvpRedirect(formattedLink) -> {
                                    // Reloads the same address without its last slash, so
                                    // ".../#/?hideHeader=true/" becomes ".../#/?hideHeader=true".
                                    loadUrl(removeLastSlash(formattedLink))
                                    return true
                                }
                                formattedLink.startsWith("mailto:") -> {
                                    sendMailToCompliance(formattedLink)
                                    return true
                                }
                                // A navigation to one of these lobby home URLs becomes a back step
                                // when history exists; with no history, the page loads normally.
                                formattedLink in listOf(
                                    "https://xsell.sportsbook.example",
                                    "https://regression.casino.sportsbook.cert.example/",
                                    "https://regression.ct.xsell.sportsbook.cert.example/",
                                    "https://ct.xsell.sportsbook.example/",
                                    "https://xsell.sportsbook-ca.example",
                                    "https://integration.casino.sportsbook.qa.canada.example/",
                                ) -> {
                                    if (canGoBack()) {
                                        goBack()
                                        return true
                                    }
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, url)
                        }
                    }

                    // Taking focus lets the key listener below receive the back key.
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnKeyListener(object : View.OnKeyListener {
                        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

                            // Back is handled on key up only; returning false leaves back to the
                            // host when the page has no history.
                            if (event.action == KeyEvent.ACTION_UP) {
                                if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                                    goBack()
                                    return true
                                }
                            }

                            return false
                        }
                    })
                    setWebChromeClient(object : WebChromeClient() {

                        override fun onCreateWindow(
                            view: WebView?,
                            isDialog: Boolean,
                            isUserGesture: Boolean,
                            resultMsg: Message?,
                        ): Boolean {
                            // No popup window is ever created, because false is returned. For a
                            // user gesture, the link under the touch is read instead: phone links
                            // go to the dialer and all other links go to openExternalLink.
                            if (isUserGesture && view != null) {
                                val result = view.hitTestResult
                                result?.extra?.let {
                                    if (result.type != WebView.HitTestResult.PHONE_TYPE) {
                                        openExternalLink(it)
                                    } else {
                                        makeCall(it)
                                    }
                                }
                            }
                            return false
                        }
                    })
                    // Exposed to page script as window.Wrapper.OpenExternalURL.
                    addJavascriptInterface(object {
                        @JavascriptInterface
                        fun OpenExternalURL(url: String) {
                            openExternalLink(url)
                        }
                    }, "Wrapper")

                    // The bridge calls back into this view through the Listener methods at the end
                    // of the class.
                    addJavascriptInterface(RNCasinoWebAppJSBridge(this@RNCasinoLobbyView), "AndroidSportsbook")
                }
                webview.setupParameters()
            }
    }

    /**
     * Both fades are posted to the main looper so that callers on any thread, such as the bridge,
     * can use them; each fade lasts 300 ms.
     */
    fun hideLoadingIndicator() {
        Handler(Looper.getMainLooper()).post {
            webview.animate().alpha(1f).setDuration(300)
            loadingContainer.animate().alpha(0f).setDuration(300)
        }
    }

    fun showLoadingIndicator() {
        Handler(Looper.getMainLooper()).post {
            webview.animate().alpha(0f).setDuration(300)
            loadingContainer.animate().alpha(1f).setDuration(300)
        }
    }

    /**
     * Sent each time the view becomes visible so the page knows it is in the foreground again.
     */
    private fun updateWebViewJSTimers() = Handler(Looper.getMainLooper()).post {
        webview.loadUrl("javascript:(function wrprF() {window.postMessage({'type': 'BACK_TO_FOREGROUND'}, '*')} )()")
    }

    /**
     * This fires for visibility changes of this view or of any ancestor; only the VISIBLE case
     * acts.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            updateWebViewJSTimers()
            if (incentiveGameOpened) {
                reloadIncentiveLobby()
                incentiveGameOpened = false
            }
        }
    }

    // CasinoLobbyView interface
    override fun loadWebView(url: String) {
        // If the requested URL is already loaded, the page is reloaded instead, so a repeated call
        // still refreshes the lobby.
        showLoadingIndicator()
        setCasinoLoadingScreen()
        webview.post {
            when {
                webview.url != url -> {
                    webview.loadUrl(url)
                }
                else -> {
                    webview.reload()
                }
            }
        }
    }

    /**
     * Stores the values in shared objects; this view keeps no copy.
     */
    override fun setQuickLaunch(isQuickLaunch: Boolean, envUrl: String) {
        CasinoQuickLaunch.isQuickLaunched = isQuickLaunch
        CasinoUrl.url = envUrl
    }

    /**
     * Cookies are written on every call, but the page is refreshed only when the login state
     * changes. A login reloads at once; a logout waits 1000 ms and then reconfigures the casino
     * web with the saved init payload. For example, false to true reloads, while true to true only
     * updates cookies.
     */
    override fun updateAuthDetails(authCookies: Array<SimpleCookie>, url: String, isNewLoggedIn: Boolean) {
        authCookies.forEach {
            val cookie = cookieFor(it.key, it.value, it.domain)
            CookieManager.getInstance().setCookie(it.url, cookie.toString())
        }

        if (isNewLoggedIn != loggedIn) {
            when (isNewLoggedIn) {
                false -> webview.postDelayed({ RNCasinoLobbyViewModule.usecase.configureCasinoWeb(initialPayload, true) }, 1000)
                true -> reloadWebView()
            }
        }
        // Saved after the comparison so the next call compares against this one.
        loggedIn = isNewLoggedIn
    }

    override fun setRegion(region: String) {
        this.region = region
    }

    override fun setCookies(cookies: Array<SimpleCookie>) {
        cookies.forEach {
            val cookie = cookieFor(it.key, it.value, it.domain)
            CookieManager.getInstance().setCookie(it.url, cookie.toString())
        }
    }

    override fun setIpAddress(gameUrl: String, ipAddress: String) {
        // The cookie domain is the host of gameUrl, or empty when the URL has no host; a malformed
        // URL makes the URI constructor throw.
        val cookie = cookieFor("geocomply_ip_address", ipAddress, URI(gameUrl).host ?: "")
        CookieManager.getInstance().setCookie(gameUrl, cookie.toString())
    }

    override fun setInitPayload(initPayload: Map<String, Any?>) {
        this.initialPayload = initPayload
    }

    /**
     * Like the other page messages, this is posted to the main looper because the WebView must be
     * called on the UI thread.
     */
    override fun setWalletBalances(walletBalances: String) {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl("javascript:(function wrprF() {window.postMessage({'type': 'BALANCE_UPDATE', 'data':'$walletBalances'}, '*')} )()")
        }
    }

    override fun refreshRecentlyPlayed() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl("javascript:(function wrprF() {window.postMessage({'type': 'REFRESH_RECENTLY_PLAYED'}, '*')} )()")
        }
    }

    override fun sendGameClosedEvent() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl("javascript:(function wrprF() {window.postMessage({'type': 'GAME_CLOSED'}, '*')} )()")
        }
    }

    /**
     * Every action for React Native passes through here after toWritableMap converts it.
     */
    override fun sendToRN(action: Map<String, Any?>) {
        onDispatchToReact.invoke(action.toWritableMap())
    }

    //  AndroidSportsbook interface
    override fun onOpenSBKWebRequested(url: String) {
        // Called by page script through the AndroidSportsbook bridge; the usecase decides how the
        // URL is opened.
        RNCasinoLobbyViewModule.usecase.openUrlRequested(url)
    }

    override fun onOpenExternalWebRequested(url: String) {
        openExternalLink(url)
    }

    override fun onLoginRequested() {
        RNCasinoLobbyViewModule.usecase.loginRequested()
    }

    override fun onJoinNowRequested() {
        RNCasinoLobbyViewModule.usecase.joinNowRequested()
    }

    /**
     * Gives page script read access to the default shared preferences; a missing key returns an
     * empty string.
     */
    override fun onGetWebResource(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    override fun onSetWebResource(key: String, value: String) {
        sharedPreferences.edit()
            .putString(key, value).apply()
    }

    override fun onOpenCasinoPromo(promoCode: String) {
        openCasinoPromo(promoCode)
    }

    companion object
}
