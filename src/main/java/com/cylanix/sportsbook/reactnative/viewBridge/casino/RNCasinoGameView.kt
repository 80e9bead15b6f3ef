/*
 * Hosts a casino game in a WebView and links it to React Native. Calls from the page's JavaScript
 * arrive through RNCasinoGameWebJSBridge as Listener callbacks, and events for React leave through
 * the onDispatchToReact callback as writable maps. The init block inflates the layout, injects
 * dependencies into hackInjectionFragment, wires the WebView client, the back key and the JS
 * interface, then calls onResume to start the once-a-second timer task on timerHandler. onExit
 * tears the game down: it notifies React and the bus, drops the presenter, destroys the WebView
 * and cancels the timer, and the exit button, close URLs and page requests all lead into it.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.preference.PreferenceManager

import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.CasinoQuickLaunch
import com.cylanix.sportsbook.events.CasinoUrl
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.events.CloseGameTimer
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.webview.setupParameters
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

import java.net.URI
import java.util.Locale

/**
 * Payload passed to logGameTouch on every touch of the WebView.
 */
private val ON_TOUCH_EVENT = mapOf("type" to "casino-game/bridge/to-react/onUserTouch")

@SuppressLint("ClickableViewAccessibility", "CheckResult")
class RNCasinoGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), GameTimersPresenterView, CasinoGameView,
    RNCasinoGameWebJSBridge.Listener {

    // Guards onResume and onPause so each acts only on a real change of state, which keeps
    // updateTextTask from being posted twice.
    private var isCasinoGameViewVisible = false
    // Once set, every finished page load re-sends the validation-done event, so pages loaded later
    // also learn of it.
    private var isGeoValidationDone = false
    private val onDispatchToReact = pushEventToRN(this, "onDispatchToReact")
    // Main-thread handler that runs the timer loop and also moves work out of
    // shouldInterceptRequest, which WebView calls off the main thread.
    private val timerHandler = Handler(Looper.getMainLooper())
    // Filled only by urlIndicatesClose for reward-machine exit paths; onExit loads it in the lobby
    // when it is not empty.
    private var redirectUrl = ""
    // Stops the request-based close check from calling onExit again when several matching requests
    // arrive.
    private var closeRequested = false
    private val sharedPreferences: SharedPreferences
    // Holder for injected dependencies; its bus and gameTimersPresenter are nullable and are
    // always used with ?.
    private val hackInjectionFragment = HackInjectionFragment()
    private val serverTime: TextView
    private val gameTime: TextView
    private val sessionTime: TextView
    private val headerView: FrameLayout
    private val webview: WebView
    private val updateTextTask: Runnable

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val view = LayoutInflater.from(context).inflate(R.layout.casino_game, this, true)
        SportsbookApplication.get(context).androidInjector().inject(hackInjectionFragment)

        view.findViewById<View>(R.id.exit_screen).setOnClickListener {
            onExit()
        }
        serverTime = view.findViewById(R.id.server_time)
        gameTime = view.findViewById(R.id.game_time)
        sessionTime = view.findViewById(R.id.session_time)
        headerView = view.findViewById(R.id.title_bar_view)

        hackInjectionFragment.bus?.post(FindStateInCookieEvent)
        hackInjectionFragment.gameTimersPresenter?.onCreate(this)

        webview = view.findViewById(R.id.web_view)
        // Logs each touch but returns false, so the WebView still receives and handles the touch.
        webview.setOnTouchListener { _, _ ->
            RNCasinoGameViewModule.usecase.logGameTouch(ON_TOUCH_EVENT)
            false
        }

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isGeoValidationDone) {
                    onHideGeoComplyModal()
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // A null request gives the string "null", which matches none of the checks below.
                val requestUrl = request?.url.toString()
                // Posted because onExit touches views; closeRequested is read and written only
                // inside this block, on the main thread.
                timerHandler.post {
                    if (!closeRequested && (requestUrl == "http://www.igt.com/" ||
                            urlIndicatesClose(requestUrl))
                    ) {
                        closeRequested = true
                        onExit()
                    }
                }
                // The request is never blocked; the close check only watches it.
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading links whose scheme contains
                // airbridge.
                if (request?.url?.scheme?.contains("airbridge") == true) {
                    return true
                }
                // Any URL containing "://close" ends the game instead of loading.
                if (request?.url?.toString()?.contains("://close") == true) {
                    onExit()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webview.setupParameters()
        // Page scripts reach the Listener methods as window.AndroidWrapper.
        webview.addJavascriptInterface(RNCasinoGameWebJSBridge(this), "AndroidWrapper")
        // Each run refreshes session and server time for the current CasinoUrl, then reposts
        // itself 1000 ms later, so it loops until removeCallbacks stops it.
        updateTextTask = object : Runnable {
            override fun run() {
                hackInjectionFragment.gameTimersPresenter?.onUserSessionTimeChanged(CasinoUrl.url.orEmpty())
                hackInjectionFragment.gameTimersPresenter?.onServerTimeChanged(CasinoUrl.url.orEmpty())

                timerHandler.postDelayed(this, 1000)
            }
        }
        webview.requestFocus()
        webview.post {
            hideKeyboard()
        }
        webview.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(p0: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only key release is consumed, so one back press moves back one step; other keys
                // return false and go on normally.
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    //If the WebView can go back then webview go back, otherwise have to approach through JS
                    if (webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        // With no WebView history, the page decides what back does through an
                        // onBackPressed window event.
                        triggerBackPromptDialog()
                    }
                    return true
                }
                return false
            }
        })
        // The visibility flag starts false, so this marks the view visible and starts the timer.
        onResume()
    }

    // Sets the header's layout height and also moves the header bottom and the WebView top at
    // once, so the change shows before the next layout pass; a height of 0 hides the header.
    private fun changeHeaderHeight(height: Int) {
        val layoutParams = headerView.layoutParams
        layoutParams.height = height
        headerView.layoutParams = layoutParams
        headerView.bottom = height
        webview.top = height
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    private fun triggerBackPromptDialog() {
        // Posted to the main looper so callers on any thread can use it.
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl("javascript:window.dispatchEvent(new CustomEvent('onBackPressed'))")
        }
    }

    // Lowercases the URL and needs a host; it returns true if the path contains "ga-closegame",
    // "main.do" or "reward-machine-exit-screen". For a path of /Main.do the lowercased path
    // contains main.do, so the result is true. A path without a host returns false.
    private fun urlIndicatesClose(url: String): Boolean {
        UrlObject.parse(url.lowercase(Locale.getDefault())).run {
            hostComponent ?: return false
            pathComponent?.let {
                if (it.contains("ga-closegame", true) || it.contains("main.do", true)) {
                    return true
                }
                if (it.contains("reward-machine-exit-screen")) {
                    // Stores the URL as passed, not lowercased.
                    redirectUrl = url
                    return true
                }
            }
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Takes focus back on attach so back-key events reach the WebView's key listener.
        webview.requestFocus()
    }

    // A non-blank URL opens the sportsbook web view and replaces the current route instead of
    // exiting.
    override fun onCloseGame(url: String) {
        if (url.isNotNullOrBlank()) {
            onOpenSBKWebRequested(url, true)
        } else {
            onExit()
        }
    }

    override fun onDepositRequested() {
        RNCasinoGameViewModule.usecase.depositRequested()
    }

    override fun onExit() {
        onDispatchToReact(mapOf("type" to "casino-game/bridge/to-react/onExit").toWritableMap())

        hackInjectionFragment.bus?.post(CloseGamePopup)
        hackInjectionFragment.bus?.post(OnRefreshContent)
        hackInjectionFragment.bus?.post(CloseGameTimer)
        hackInjectionFragment.gameTimersPresenter?.noLongerVisible(this)
        // After this, the ?. calls in onPause and onResume leave the presenter alone.
        hackInjectionFragment.gameTimersPresenter = null

        // Destroy is posted, so it runs after the current message, while the timer task is removed
        // at once.
        timerHandler.post {
            webview.destroy()
        }
        timerHandler.removeCallbacks(updateTextTask)

        if (redirectUrl.isNotEmpty()) {
            RNCasinoLobbyViewModule.usecase.loadUrl(redirectUrl)
        }
        RNCasinoLobbyViewModule.usecase.onCasinoGameExit()
    }

    // The quick-launch cookie, scoped to the URI's host, is set in the same posted block before
    // loadUrl, so the first request carries it.
    override fun onGameLaunch(uri: String) {
        timerHandler.post {
            CookieManager.getInstance().setCookie(
                uri, cookieFor(
                    "x-is-quick-launch",
                    CasinoQuickLaunch.isQuickLaunched.toString(),
                    URI(uri).host.orEmpty()
                ).toString()
            )
            webview.loadUrl(uri)
        }
    }

    // Tells the page through a window event; the script result is ignored.
    override fun onGeoComplyTokenUpdated() {
        Handler(Looper.getMainLooper()).post {
            webview.evaluateJavascript(
                "javascript:window.dispatchEvent(new CustomEvent('geolocationTokenUpdated'))"
            ) { response ->

            }
        }
    }

    // A missing key gives an empty string.
    override fun onGetWebResource(key: String): String {
        return sharedPreferences.getString(key, "").orEmpty()
    }

    override fun onHideGeoComplyModal() {
        // Set before posting so that onPageFinished repeats the event for later loads.
        isGeoValidationDone = true
        Handler(Looper.getMainLooper()).post {
            webview.evaluateJavascript(
                "javascript:window.dispatchEvent(new CustomEvent('sportsbookGeoValidationDone'))"
            ) { response ->

            }
        }
    }

    override fun onHideHeader() {
        changeHeaderHeight(0)
    }

    override fun onLobbyRPRefreshRequested() {
        RNCasinoLobbyViewModule.usecase.onRecentlyPlayedRefreshRequested()
    }

    override fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean) {
        sendToRN(ToReactActions.actionForSbkWebView(url, shouldReplaceRoute))
    }

    override fun onPause() {
        if (isCasinoGameViewVisible) {
            isCasinoGameViewVisible = false
            hackInjectionFragment.gameTimersPresenter?.noLongerVisible(this)
            timerHandler.removeCallbacks(updateTextTask)
        }
    }

    override fun onReloadGame() {
        // The reload runs through the WebView's own handler.
        webview.handler.post {
            webview.reload()
        }
    }

    override fun onResume() {
        if (!isCasinoGameViewVisible) {
            isCasinoGameViewVisible = true
            hackInjectionFragment.gameTimersPresenter?.becomeVisible(this)
            // The first tick runs right away; later ticks are spaced by the task's own 1000 ms
            // repost.
            timerHandler.post(updateTextTask)
        }
    }

    override fun onSetWebResource(key: String, value: String) {
        // apply writes to disk in the background, but onGetWebResource sees the new value at once.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun onShowHeader() {
        changeHeaderHeight(resources.getDimension(R.dimen.game_popup_overlap_height).toInt())
    }

    override fun sendToRN(action: Map<String, Any?>) {
        onDispatchToReact(action.toWritableMap())
    }

    // Changes only the flag: the timer and presenter are untouched, so a later onResume or onPause
    // may then do nothing.
    fun setCasinoGameViewVisible(casinoGameViewVisible: Boolean) {
        isCasinoGameViewVisible = casinoGameViewVisible
    }

    // Each cookie is built with cookieFor from its key, value and domain and set for its own URL.
    override fun setCookies(cookies: Array<SimpleCookie>) {
        cookies.forEach {
            val cookie =
                cookieFor(it.key, it.value, it.domain)
            CookieManager.getInstance().setCookie(it.url, cookie.toString())
        }
    }

    // The flag becomes the x-is-quick-launch cookie value in onGameLaunch, and the URL is what the
    // timer task reports times for.
    override fun setQuickLaunch(envUrl: String) {
        CasinoQuickLaunch.isQuickLaunched = true
        CasinoUrl.url = envUrl
    }

    // Formats hours, minutes and seconds with the time format, then wraps that text in the
    // game-time label.
    override fun updateGameSessionTime(
        hours: Long, minutes: Long, seconds: Long
    ) {
        gameTime.text = context.getString(
            R.string.game_popup_game_time_format, resources.getString(
                R.string.game_popup_time_format, hours, minutes, seconds
            )
        )
    }

    // Bus deliveries of this event run on the main thread, so the TextView can be set directly.
    @Subscribe(thread = ThreadType.Main)
    override fun updateServerTime(timeLabel: String) {
        serverTime.text = context.getString(R.string.game_popup_current_time_format, timeLabel)
    }

    override fun updateUserSessionTime(
        hours: Long, minutes: Long, seconds: Long
    ) {
        sessionTime.text = context.getString(
            R.string.game_popup_session_time_format, resources.getString(
                R.string.game_popup_time_format, hours, minutes, seconds
            )
        )
    }

    companion object
}
