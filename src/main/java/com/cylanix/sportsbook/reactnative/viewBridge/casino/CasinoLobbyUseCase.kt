/*
 * Bridges the React Native app and a native casino lobby web view, turning incoming action maps
 * into view calls and sending action maps back. receiveEvent dispatches on the "type" string to
 * handlers that update login, geolocation and IP state or queue view work. View calls go through
 * viewQueue, whose reference is the view passed to setViewListener. Cookie work is queued on
 * urlQueue first, whose reference is the cookie domain chosen in configureCasinoWeb, and then on
 * viewQueue. launchGameRequested gates a game launch on isLoggedIn and isGeoComplyVerified,
 * keeping gameUrl so launchDelayedGame can retry after the login flow completes.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Payload casts such as `as Map<String, Any>?` only check that the value is a Map, not its key or
 * value types; a value that is not a Map still throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
open class CasinoLobbyUseCase(
    private val logger: (String, String) -> (Unit),
    private val urlModifier: UrlModifier,
    internal val cookieFactory: CookieFactory,
) {

    /**
     * receiveEvent compares these strings exactly against the incoming "type" value.
     */
    companion object {
        const val RN_TO_NATIVE_LAUNCH_CASINO = "casino/bridge/to-native/launchCasinoInRegion"
        const val RN_TO_NATIVE_UPDATE_CASINO = "casino/bridge/to-native/updateCasinoLobby"
        const val RN_TO_NATIVE_GEO_TOKEN_UPDATED = "casino/bridge/to-native/geolocationTokenUpdated"
        const val RN_TO_NATIVE_AUTH_TOKEN_UPDATED = "casino/bridge/to-native/authDetailsUpdated"
        const val RN_TO_NATIVE_LOGIN_FLOW_COMPLETED = "casino/bridge/to-native/loginFlowComplete"
        const val RN_TO_NATIVE_SERVER_TIME_UPDATED = "casino/bridge/to-native/serverTimeUpdated"
        const val RN_TO_NATIVE_CASINO_EXIT = "casino/bridge/to-native/casinoExit"
        const val RN_TO_NATIVE_IP_UPDATE = "casino/bridge/to-native/ipAddressUpdated"
        const val RN_TO_NATIVE_CASINO_WALLET_UPDATE =
            "casino/bridge/to-native/onCasinoWalletUpdate"
        private const val TAG = "CASINO-BRIDGE"
    }

    /**
     * Becomes true only when both auth and login tokens are non-blank, or when configureCasinoWeb
     * takes the quick-launch path; the casino exit event resets it.
     */
    private var isLoggedIn = false
    /**
     * Set from the presence of a non-blank geoToken, or forced true by quick launch, so a later
     * geolocation event without a token turns it back off.
     */
    private var isGeoComplyVerified = false
    /**
     * Read inside a queued callback, so the cookie gets whatever value this holds when the
     * callback runs, not when configureCasinoWeb was called.
     */
    var clientApiToken = ""

    /**
     * Defaults to "mi" until configureCasinoWeb sets it from the payload.
     */
    var xRegion = "mi"
        private set

    /**
     * Stays empty until configureCasinoWeb runs, and updateCasinoWeb does nothing while it is
     * blank.
     */
    private var envUrl = ""
    /**
     * Holds a game URL requested before login so launchDelayedGame can launch it later; join,
     * login and a successful launch clear it.
     */
    private var gameUrl = ""
    /**
     * Only non-empty addresses overwrite it, so an event without an IP keeps the previous one.
     */
    private var lastIpAddress: String = ""

    open val viewQueue: CallbackQueue<CasinoLobbyView> = CallbackQueueImpl()
    /**
     * The first callback on urlQueue hands the URL to cookieFactory, so cookie callbacks queued
     * afterwards run with the factory already pointed at that URL.
     */
    private val urlQueue: CallbackQueue<String> = CallbackQueueImpl<String>().also {
        it.enqueue { url ->
            cookieFactory.setUrl(url)
        }
    }


    /**
     * Outgoing actions are maps with a "type" key, plus a "payload" map only for game launch, and
     * are delivered through sendToRN inside queued view callbacks.
     */
    private fun actionForJoinNow() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerJoin"
    )

    private fun actionForLaunchLogin() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerLogin"
    )

    private fun actionForGameLaunch(gameUrl: String) = mapOf(
        "type" to "casino/bridge/to-react/onLaunchGameWindow",
        "payload" to mapOf(
            "launchUrl" to gameUrl
        )
    )

    private fun actionForTriggerGeocomply() = mapOf(
        "type" to "casino/bridge/to-react/onTriggerGeocomply"
    )

    private fun actionForServerTimeRequest() = mapOf(
        "type" to "casino/bridge/to-react/onServerTimeUpdateRequested"
    )


    private fun setQuickLaunchParam(isQuickLaunch: Boolean, envUrl: String) {
        viewQueue.enqueue { it.setQuickLaunch(isQuickLaunch, envUrl) }
    }

    /**
     * A debug URL wins only if it is non-empty and parses as a URI; otherwise region and env pick
     * from the table, where any env other than exactly "prod" is non-production. For example,
     * region "on" with env "qa" gives the integration URL, and an unknown region with "prod" gives
     * the default production URL.
     */
    fun getLobbyUrl(
        region: String,
        env: String,
        debugCasinoEnvUrl: String?
    ): String {
        debugCasinoEnvUrl?.let {
            if (it.isNotEmpty() && isValidURL(it)) return it
        }
        return when (region) {
            "ct", "mr" -> {
                if (env == "prod") {
                    "https://ct.xsell.sportsbook.betting-app.example/"
                } else {
                    "https://regression.ct.xsell.sportsbook.cert.betting-dev.example/"
                }
            }
            "on" -> {
                if (env == "prod") {
                    "https://xsell.sportsbook.betting-app.ca.example"
                } else {
                    "https://integration.casino.sportsbook.qa.canada.betting-dev.example/"
                }
            }
            else -> {
                if (env == "prod") {
                    "https://xsell.sportsbook.betting-app.example"
                } else {
                    "https://regression.casino.sportsbook.cert.betting-dev.example/"
                }
            }
        }

    }

    private fun generateLobbyLink(categoryParam: String?) =
        if (categoryParam.isNullOrBlank()) {
            envUrl
        } else {
            "${envUrl}/c/${categoryParam}"
        }

    /**
     * Reads payload.routeParams.category; if routeParams is not a map, the category is missing, or
     * the lobby is not configured yet, the event is ignored.
     */
    private fun updateCasinoWeb(payload: Map<String, Any>) {
        val routeParams = payload["routeParams"]
        val category = if (routeParams is Map<*, *>) {
            routeParams["category"]?.toString()
        } else {
            null
        }

        if (envUrl.isBlank() || category.isNullOrBlank()) {
            return
        }

        val updateCasinoLobby = generateLobbyLink(category)
        viewQueue.enqueue { it.loadWebView(updateCasinoLobby) }
    }

    open fun receiveEvent(action: Map<String, Any?>) {
        // A missing type becomes "" and falls through to the unhandled branch.
        val type = action["type"] ?: ""
        // A missing payload becomes an empty map, so the handlers read nulls and fall back to
        // their defaults.
        val payload = action["payload"] as Map<String, Any>? ?: mapOf()
        when (type) {
            RN_TO_NATIVE_LAUNCH_CASINO -> {
                // The IP is stored before configureCasinoWeb because a quick launch can call
                // launchGameRequested, which reads lastIpAddress.
                processIp(payload)
                configureCasinoWeb(payload, true)
                processWalletBalances(payload)
            }
            RN_TO_NATIVE_UPDATE_CASINO -> {
                updateCasinoWeb(payload)
            }
            RN_TO_NATIVE_GEO_TOKEN_UPDATED -> {
                processGeoLocationData(payload)
            }
            RN_TO_NATIVE_AUTH_TOKEN_UPDATED -> {
                processAuthDetails(payload)
            }
            RN_TO_NATIVE_SERVER_TIME_UPDATED -> {
                processServerTime(payload)
                processCreatedDate(payload)
            }
            RN_TO_NATIVE_LOGIN_FLOW_COMPLETED -> {
                // Auth and geolocation state are updated before launchDelayedGame, which checks
                // isGeoComplyVerified and then launchGameRequested, which checks isLoggedIn.
                processIp(payload)
                processAuthDetails(payload)
                processCreatedDate(payload)
                processGeoLocationData(payload)
                launchDelayedGame()
            }
            RN_TO_NATIVE_IP_UPDATE -> {
                processIp(payload)
            }
            RN_TO_NATIVE_CASINO_WALLET_UPDATE -> {
                processWalletBalances(payload)
            }
            RN_TO_NATIVE_CASINO_EXIT -> {
                isLoggedIn = false
                isGeoComplyVerified = false
                // Pending callbacks for the view and the URL are dropped, including the cookie URL
                // handler registered at construction.
                viewQueue.clear()
                urlQueue.clear()
                // Register the cookie URL handler again after clearing the queue
                urlQueue.enqueue { cookieFactory.setUrl(it) }
            }
            else -> {
                logger(TAG, "UNHANDLED module=CASINO-LOBBY, type=$type, payload keys=${payload.keys}")
                // Returning here means only handled types produce the RECEIVED log line.
                return
            }
        }

        logger(TAG, "RECEIVED module=CASINO-LOBBY, type=$type, payload keys=${payload.keys}")
    }

    private fun processWalletBalances(payload: Map<String, Any>) {

        val walletBalances = payload["walletBalances"]
        // Any non-null value is passed on as its toString() form.
        if (walletBalances != null && walletBalances.toString().isNotEmpty()) {
            viewQueue.enqueue {
                it.setWalletBalances(walletBalances.toString())
            }
        }
    }

    private fun processIp(payload: Map<String, Any>) {
        val ipAddress = payload["ipAddress"]?.toString() ?: ""
        if (ipAddress.isNotEmpty()) {
            lastIpAddress = ipAddress
        }
    }

    private fun launchDelayedGame() {
        // If the user is still not logged in, launchGameRequested asks for login again and keeps
        // gameUrl pending.
        if (isGeoComplyVerified && gameUrl.isNotBlank()) {
            launchGameRequested(gameUrl)
        }
    }


    private fun processGeoLocationData(payload: Map<String, Any>) {
        val geoLocationData = payload["geolocationData"] as Map<String, Any>?
        val geoToken = geoLocationData?.get("geoToken") as String? ?: ""
        // A missing geolocationData map or geoToken clears verification; a geoToken that is not a
        // String throws ClassCastException.
        isGeoComplyVerified = geoToken.isNotBlank()

        // Also extract IP address from geolocation data
        val ipAddress = geoLocationData?.get("ipAddress")?.toString() ?: ""
        if (ipAddress.isNotEmpty()) {
            lastIpAddress = ipAddress
        }
    }

    private fun processAuthDetails(payload: Map<String, Any>) {
        val authToken = payload["authToken"] as String? ?: ""
        val loginToken = payload["loginToken"] as String? ?: ""
        val userId = payload["userId"] as String? ?: ""
        val sessionId = payload["sessionId"] as String? ?: ""

        // Missing fields become "", so a payload lacking either token logs the user out.
        isLoggedIn = authToken.isNotBlank() && loginToken.isNotBlank()
        // The view callback reads isLoggedIn when it runs, so it sends the latest login state
        // together with the URL that urlQueue provides.
        urlQueue.enqueue { envUrl ->
            viewQueue.enqueue {
                val cookies = cookieFactory.newCookies(
                    "X-Auth-Token" to authToken,
                    "X-Login-Token" to loginToken,
                    "User-ID" to userId,
                    "Session-ID" to sessionId
                )
                it.updateAuthDetails(cookies, envUrl, isLoggedIn)
            }
        }

    }

    private fun processServerTime(payload: Map<String, Any>) {

        // The server time is read when the event arrives, but the cookie is built only when both
        // queues run the callback.
        val serverTime = getServerTimeFromPayload(payload)


        urlQueue.enqueue {
            viewQueue.enqueue { vq ->
                val cookies = cookieFactory.newCookies(
                    "serverTime" to serverTime
                )
                vq.setCookies(cookies)
            }
        }
    }

    private fun processCreatedDate(payload: Map<String, Any?>) {
        val createdDate = getCreatedDateFromPayload(payload)
        urlQueue.enqueue {
            viewQueue.enqueue { vq ->
                val cookies =
                    cookieFactory.newCookies("userSessionStartTime" to createdDate)
                vq.setCookies(cookies)
            }
        }
    }

    /**
     * Checks run in order, so a URL containing ".cert." maps to the cert domain even if it also
     * contains ".ca". For example, the Ontario non-production lobby URL contains ".qa." and maps
     * to the qa domain.
     */
    private fun getCookieDomain(baseUrl: String) =
        when {
            ".cert." in baseUrl -> "https://sportsbook.cert.betting-dev.example/"
            ".qa." in baseUrl -> "https://sportsbook.qa.betting-dev.example/"
            ".ca" in baseUrl -> "https://sportsbook.betting-app.ca.example/"
            else -> "https://sportsbook.betting-app.example/"
        }


    fun configureCasinoWeb(payload: Map<String, Any?>, automaticLaunch: Boolean) {
        // Lowercasing ignores the device locale. A missing region falls back to "mi".
        this.xRegion = (payload["sportsbookRegion"] as String?)?.lowercase(Locale.ROOT) ?: "mi"
        // Trimming after lowercasing turns " MI " into "mi" before the region is used to pick the
        // lobby URL.
        xRegion = xRegion.trim()
        // A missing environment is treated as production.
        val rnENVKey = payload["environment"]?.toString() ?: "prod"
        val debugCasinoEnvUrl = payload["debugCasinoEnvUrl"]?.toString()
        this.envUrl = getLobbyUrl(xRegion, rnENVKey, debugCasinoEnvUrl)
        val cookiedDomain: String = getCookieDomain(envUrl)
        val category = payload["category"]?.toString()
        val quickLaunchUrl = payload["quickLaunchURL"]?.toString()
        val authToken = payload["authToken"]?.toString()
        val loginToken = payload["loginToken"]?.toString()
        val ampSessionId = payload["amplitudeSessionId"]?.toString() ?: ""
        val ampDeviceId = payload["amplitudeDeviceId"]?.toString() ?: ""
        // A safe cast, so a featureFlags value that is not a map gives "false" for the bottom bar
        // flag.
        val featureFlags = payload["featureFlags"] as? Map<String, Any>
        val displayCasinoXsellBottomBar =
            featureFlags?.get("displayCasinoXsellBottomBar")?.toString() ?: "false"
        urlModifier.setRegion(xRegion)
        // urlQueue callbacks receive the cookie domain rather than envUrl, so cookies are set for
        // the sportsbook domain.
        urlQueue.setReference(cookiedDomain)
        cookieFactory.setUrl(cookiedDomain)


        // The session start cookie is queued ahead of the region and token cookies below.
        processCreatedDate(payload)
        urlQueue.enqueue {
            viewQueue.enqueue { vq ->
                val cookies = cookieFactory.newCookies(
                    "X-Sportsbook-Region" to xRegion,
                    "appSource" to "sportsbook",
                    "X-Region" to xRegion,
                    "amp_session_id" to ampSessionId,
                    "amp_device_id" to ampDeviceId,
                    "X-Sportsbook-Client-Api-Token" to this.clientApiToken,
                    "display_xsell_bottom_nav" to displayCasinoXsellBottomBar
                )
                vq.setCookies(cookies)
                vq.setRegion(xRegion)
                vq.setInitPayload(payload)
            }
        }

        // Quick launch needs all three values to be present; empty strings still count. That path
        // marks the user logged in and geo-verified without checking the tokens.
        if (quickLaunchUrl == null || authToken == null || loginToken == null) {
            setQuickLaunchParam(false, this.envUrl)
            val luanchCasino = generateLobbyLink(category)
            if (automaticLaunch) {
                viewQueue.enqueue { it.loadWebView(luanchCasino) }
            }
        } else {
            this.isGeoComplyVerified = true
            this.isLoggedIn = true
            setQuickLaunchParam(true, this.envUrl)
            if (automaticLaunch) {
                viewQueue.enqueue { it.loadWebView(this.envUrl) }
                // A new Timer runs launchGameRequested 300 ms later on its own thread, after the
                // lobby load has been queued.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        launchGameRequested(quickLaunchUrl)
                    }
                }, 300)
            }
        }


    }

    fun onRecentlyPlayedRefreshRequested() {
        viewQueue.enqueue {
            it.refreshRecentlyPlayed()
        }
    }

    fun loadUrl(url: String) {
        viewQueue.enqueue {
            it.loadWebView(url)
        }
    }

    /**
     * Gives viewQueue the view that every queued view callback is run against.
     */
    fun setViewListener(lobbyView: CasinoLobbyView) {
        viewQueue.setReference(lobbyView)
    }

    fun joinNowRequested() {
        // Clearing the pending game stops launchDelayedGame from launching it after the user goes
        // through join instead.
        this.gameUrl = ""
        viewQueue.enqueue {
            it.sendToRN(actionForJoinNow())
        }
    }

    fun loginRequested() {
        this.gameUrl = ""
        viewQueue.enqueue {
            it.sendToRN(actionForLaunchLogin())
        }
    }

    fun launchGameRequested(url: String) {

        // A logged-out user gets a login prompt and the URL is kept. A logged-in but unverified
        // user gets a geolocation prompt and the URL is not kept. Otherwise a server time request
        // and the IP are queued before the launch action with the rewritten URL.
        val action = when {
            !isLoggedIn -> {
                this.gameUrl = url
                actionForLaunchLogin()
            }
            !isGeoComplyVerified -> actionForTriggerGeocomply()
            else -> {
                this.gameUrl = ""
                viewQueue.enqueue {

                    it.sendToRN(actionForServerTimeRequest())

                    // Pass along the last IP address reported from React Native
                    it.setIpAddress(url, this.lastIpAddress)
                }
                actionForGameLaunch(urlModifier.modify(url))
            }
        }

        // Every branch sends its action, always after anything queued in the branch itself.
        viewQueue.enqueue {
            it.sendToRN(action)
        }
    }

    @Throws(MalformedURLException::class, URISyntaxException::class)
    fun isValidURL(url: String?): Boolean {
        // Any failure while parsing the URL or converting it to a URI returns false, so callers
        // never see those exceptions despite the @Throws declaration.
        return try {
            URL(url).toURI() // Throws exception if invalid
            true
        } catch (e: MalformedURLException) {
            false
        } catch (e: URISyntaxException) {
            false
        }
    }

    fun openUrlRequested(url: String) {
        viewQueue.enqueue { it.sendToRN(ToReactActions.actionForSbkWebView(url, false)) }
    }

    /**
     * The balance update request and the game-closed event are sent together in one view callback,
     * in that order.
     */
    fun onCasinoGameExit() {
        viewQueue.enqueue {
            it.sendToRN(mapOf("type" to "casino/bridge/to-react/onBalanceUpdateRequested"))
            it.sendGameClosedEvent()
        }
    }
}
