/*
 * Drives a WebView screen by reacting to FutureEventBus events and forwarding the resulting
 * requests to a WebViewPresenterView. onCreate wires the clients and JS interfaces and clears
 * cookies; becomeFullyVisible attaches the view and registers on the bus, and noLongerVisible
 * detaches it and unregisters. Page requests for the starting URL come from the LoadStartingUrl,
 * location and state-selector handlers, each adding its own set of headers. Load start and finish
 * events drive the progress, splash and refresh controls. A sticky WebViewContentError marks a
 * pending content error, which the connectivity and retry handlers clear before refreshing.
 */
package com.cylanix.sportsbook.webview

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.InjectAnalyticDataEvent
import com.cylanix.sportsbook.appexperience.LatestPresentedWebViewUrl
import com.cylanix.sportsbook.appexperience.ReLaunchAppFlow
import com.cylanix.sportsbook.autofill.AutoFillPromote
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.api.tools.RetryConnectEvent
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.connectivity.DeviceConnectivityEvent
import com.cylanix.sportsbook.core.location.LocationEvaluateMockData
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.debug.FindCookiesEvent
import com.cylanix.sportsbook.debug.FindCookiesFor
import com.cylanix.sportsbook.debug.ReloadWithUrl
import com.cylanix.sportsbook.events.FinishedLoadingUrl
import com.cylanix.sportsbook.events.LoadStartingUrl
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.events.LoadedFirstPage
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.events.SoftLocationResult
import com.cylanix.sportsbook.events.StartedLoadingUrl
import com.cylanix.sportsbook.events.StateSelectorLaunchEvent
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.location.LocationGetLastKnownEvent
import com.cylanix.sportsbook.webview.bridge.ExecuteJavascript
import com.cylanix.sportsbook.webview.clients.PhoneCallerEvent
import com.cylanix.sportsbook.webview.clients.UserNavigationInWebviewEvent
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.android.awsdkutils.arch.utils.contains

class WebViewPresenterImpl(private val bus: FutureEventBus,
                                private val startingUrl: StartingUrl,
                                private val configProvider: ConfigProvider,
                                private val webviewClient: WebViewClient,
                                private val webChromeClient: WebChromeClient,
                                private val jsInterfaces: Map<String, Any>,
                                private val appStateProvider: AppStateProvider,
                                private val cookieManager: SportsBookCookieManager) : WebViewPresenter {
    /**
     * Read only by onBackPressed, to skip history entries whose URL matches any of these; unlike
     * the others, "select-state" has no leading slash.
     */
    private val specialUrlPaths = arrayOf(
        "/login",
        "/join",
        "/verification",
        "/fromwebview",
        "/fromfanduelwebview",
        "select-state"
    )

    /**
     * Null before onCreate and after noLongerVisible; every call goes through ?. so events handled
     * while it is null change nothing on screen.
     */
    private var view: WebViewPresenterView? = null
    /**
     * Stays false until the first finished load after onCreate; while false the splash stays up,
     * refresh is disabled and load starts show no progress.
     */
    private var firstPageLoaded = false
    private var latestLoadedUrl: String? = null

    private fun loadWebViewContent() {
        // With location off or permission missing, the starting URL is requested at once without a
        // location header; otherwise only LocationGetLastKnownEvent is posted and no request is
        // made here.
        if (!(appStateProvider.hasLocationOn() && appStateProvider.hasLocationPermissions())) {
            view?.requestWithExtraHeader(
                startingUrl.url, mapOf(Pair("X-Sportsbook-App-Support-V2", "true"), Pair("X-Sportsbook-Country", configProvider.buildCountry())))
        } else {
            bus.post(LocationGetLastKnownEvent)
        }
    }

    private fun refreshWebViewContent() {
        // Progress is shown before the reload; onFinishedLoading or onErrorInWebViewContent later
        // stops it.
        view?.showProgress()
        view?.refreshContent()
    }

    override fun becomeFullyVisible(view: WebViewPresenterView) {
        this.view = view
        // Sticky registration delivers events posted while the screen was hidden; several handlers
        // below remove their sticky event so it is not delivered again on the next registration.
        bus.registerSticky(this)

        // When returning after the first page has loaded, the splash is not shown again.
        if (!this.firstPageLoaded) {
            this.view?.splashLoading(true)
            this.view?.allowRefresh(false)
        }

        // This class is registered by now, so its own FindStateInCookieEvent handler also runs and
        // publishes the current URL.
        bus.post(FindStateInCookieEvent)
    }

    fun latestUrl(): String {
        // Falls back to the starting URL when there is no view or the view reports no URL.
        return this.view?.latestUrl() ?: this.startingUrl.url
    }

    override fun noLongerVisible(view: WebViewPresenterView) {
        this.view = null
        bus.unregister(this)
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: FindStateInCookieEvent) {
        // Posts an empty string when there is no view.
        bus.post(LatestPresentedWebViewUrl(this.view?.latestUrl() ?: ""))
    }

    /**
     * onBackPressed
     * @return boolean - true if it was handled - false if it ignored the event
     */
    override fun onBackPressed(): Boolean {
        // Returns false when there is no history, when already at the first entry, or when no
        // earlier entry qualifies, leaving back handling to the caller.
        val backForwardList = this.view?.copyBackForwardList()
        var numToStepBack = 0
        if (backForwardList != null) {
            //get current position in history
            val count = backForwardList.size
            val index = backForwardList.currentIndex
            if (count > 0 && index > 0) {
                //see how far back to go to skip over the special-entry pages
                val currentUrl = latestUrl()
                // Scans from the entry just behind the current one down and stops at the first one that is neither the
                // current URL nor matches specialUrlPaths. Example: count 5, index 4, entry 2
                // qualifies, so the step is 2 - 4 = -2.
                for (i in index - 1 downTo 0) {
                    val nextBackItem = backForwardList.getItemAtIndex(i)
                    if (nextBackItem.url != currentUrl && !nextBackItem.url.contains(specialUrlPaths)) {
                        numToStepBack = (i - index)
                        break
                    }
                }
            }
        }
        // numToStepBack is negative whenever the loop set it, because i is always below index.
        if (numToStepBack != 0) {
            view?.goBack(numToStepBack)
            //handled
            return true
        } else {
            //not handled
            return false
        }
    }

    override fun onCreate(view: WebViewPresenterView, path: Uri?) {

        this.view = view
        this.view?.setWebViewClient(webviewClient)
        this.view?.setWebChromeClient(webChromeClient)
        // Cookies are cleared on every create, so each session starts without stored cookies.
        this.cookieManager.clearCookies()

        jsInterfaces.entries.forEach { entry ->
            this.view?.addJSInterface(entry.key, entry.value)
        }

        // Reset so the splash stays up until the delayed LoadedFirstPage of this session.
        this.firstPageLoaded = false
        view.splashLoading(true)
        view.hideFullScreenErrorView()
        view.allowRefresh(false)
    }

    fun onErrorInWebViewContent() {
        view?.stopRefreshing()
        view?.showFullScreenErrorView()
        view?.stopProgress()
    }

    fun onFinishedLoading(url: String) {
        latestLoadedUrl = url
        view?.stopProgress()
        view?.stopRefreshing()

        if (!firstPageLoaded) {
            firstPageLoaded = true
            // Posted with a delay of 300 rather than at once, so the splash stays up briefly after
            // the first page finishes.
            bus.postFuture(LoadedFirstPage, 300)
        }

        // The error view stays visible while a sticky WebViewContentError is still pending.
        if (bus.getStickyEvent(WebViewContentError::class.java) == null)
            view?.hideFullScreenErrorView()

        AppMonitor.getInstance().logEvent("onFinishedLoading", mutableMapOf(Pair("url", url)), HandlingHint.DIAGNOSTIC)

        // look up the state cookie when the loaded host ends with a whitelisted domain
        val domain = UrlObject.parse(url).hostComponent
        domain?.let {
            // The host is compared case-insensitively by suffix: host "a.b.c" matches a listed
            // "B.C". When the host cannot be parsed, nothing is posted.
            if (configProvider.whitelistedDomains().any { domain.endsWith(it, ignoreCase = true) }) {
                bus.post(FindStateInCookieEvent)
            }
        }

        // A substring test, so any URL containing "/login" anywhere triggers the autofill
        // promotion.
        if (url.contains("/login")) {
            bus.post(AutoFillPromote)
        }
    }

    fun onRefreshContent() {
        view?.refreshContent()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        view?.restoreInstanceState(savedInstanceState)
    }

    /**
     * Passed true from the reconnect handler, so it retries only if an error is pending; passed
     * false from RetryConnectEvent to always retry.
     */
    fun onRetryWebViewContent(onlyIfContentError: Boolean) {
        if (onlyIfContentError) {
            if (bus.getStickyEvent(WebViewContentError::class.java) == null)
                return
        }
        // Removing the error first lets onFinishedLoading hide the error view once the refresh
        // completes.
        bus.removeStickyEvent(WebViewContentError::class.java)
        refreshWebViewContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        view?.saveState(outState)
    }

    fun onStartedLoading(url: String) {
        // The first load shows no progress indicator because the splash already covers the screen.
        if (this.firstPageLoaded)
            view?.showProgress()
        bus.post(InjectAnalyticDataEvent)
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: ReLaunchAppFlow) {
        // Removed before relaunching so a later sticky registration does not relaunch again.
        bus.removeStickyEvent(ReLaunchAppFlow::class.java)
        view?.reLaunchAppFlow()
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: LoadUrl) {
        view?.requestWithExtraHeader(e.url, e.extraHeaders)
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: OnRefreshContent) {
        onRefreshContent()
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: StartedLoadingUrl) {
        onStartedLoading(event.url)
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: FinishedLoadingUrl) {
        onFinishedLoading(event.url)
    }

    // posted shortly after the first page finished loading
    @Subscribe(thread = ThreadType.Main) fun on(event: LoadedFirstPage) {
        view?.splashLoading(false)
        view?.allowRefresh(true)
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: ReloadWithUrl) {
        // Unlike loadWebViewContent, only permission is checked, not whether location is on, and
        // the fallback request sends no country header; the event's url is used only in that
        // fallback.
        if (appStateProvider.hasLocationPermissions()) {
            bus.post(LocationGetLastKnownEvent)
        } else {
            view?.requestWithExtraHeader(event.url, mapOf(Pair("X-Sportsbook-App-Support-V2", "true")))
        }
        // Removed after handling so the reload is not repeated on the next sticky registration.
        bus.removeStickyEvent(ReloadWithUrl::class.java)
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: ExecuteJavascript) {
        view?.executeJavascript(event.script)
        // The script is run before the optional refresh.
        if (event.shouldRefreshContent)
            onRefreshContent()
    }

    @Subscribe(thread = ThreadType.Main) fun on(ignored: FindCookiesEvent) {
        bus.post(FindCookiesFor(latestUrl()))
    }

    @Subscribe(thread = ThreadType.Main) fun on(event: DeviceConnectivityEvent) {
        // On reconnect the banner is hidden and content is reloaded only if a content error is
        // still pending.
        if (event.isConnected) {
            view?.hideNoConnectionBanner()
            onRetryWebViewContent(true)
        } else {
            view?.showNoConnectionBanner()
        }
    }

    @Subscribe(thread = ThreadType.Main) fun on(ignored: WebViewContentError) {
        // Not removed from the sticky store here; it stays until onRetryWebViewContent clears it.
        onErrorInWebViewContent()
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: RetryConnectEvent) {
        //retry even when no content error is pending
        onRetryWebViewContent(false)
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: PhoneCallerEvent) {
        view?.makeCall(e.phoneString)
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: UserNavigationInWebviewEvent) {
        view?.openLink(e.uriString)
    }

    @Subscribe(thread = ThreadType.Main) fun on(ignore: LoadStartingUrl) {
        bus.removeStickyEvent(LoadStartingUrl::class.java)
        loadWebViewContent()
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: SoftLocationResult) {
        bus.removeStickyEvent(SoftLocationResult::class.java)
        // Builds the location header value; lat 1.5 and lon 2.5 give "latitude:1.5,
        // longitude:2.5".
        var locationString = "latitude:${e.lat}, longitude:${e.lon}"
        view?.requestWithExtraHeader(startingUrl.url,
            mapOf(Pair("X-Sportsbook-App-Support-V2", "true"), Pair("X-Device-Location", locationString),
                                   Pair("X-Sportsbook-Country", configProvider.buildCountry())))
    }

    /**
     * Builds the same request as SoftLocationResult, but this event is not removed from the sticky
     * store.
     */
    @Subscribe(thread = ThreadType.Main) fun on(e: LocationEvaluateMockData) {
        var locationString = "latitude:${e.lat}, longitude:${e.lon}"
        view?.requestWithExtraHeader(startingUrl.url,
            mapOf(Pair("X-Sportsbook-App-Support-V2", "true"), Pair("X-Device-Location", locationString),
                                   Pair("X-Sportsbook-Country", configProvider.buildCountry())))
    }

    @Subscribe(thread = ThreadType.Main) fun on(e: StateSelectorLaunchEvent) {
        // Removed first, then the starting URL is requested with the same two headers as
        // loadWebViewContent.
        bus.removeStickyEvent(StateSelectorLaunchEvent::class.java)

        view?.requestWithExtraHeader(startingUrl.url,
            mapOf(Pair("X-Sportsbook-App-Support-V2", "true"), Pair("X-Sportsbook-Country", configProvider.buildCountry())))
    }
}
