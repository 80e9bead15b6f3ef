/*
 * Bridges casino-game actions from React Native to a native CasinoGameView and sends events back
 * to React Native. receiveEvent picks a branch by the action's "type" string. Most branches
 * enqueue a callback on gameUrlCallback, whose argument is a String (the uri given on launch), and
 * that callback in turn enqueues view work on viewQueue, whose argument is the view passed to
 * setView. Cookies come from cookieFactory, usually after its URL has been set with setUrl.
 * Exiting clears both queues and re-registers the setUrl callback.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * logger defaults to a no-op, and scheduler is only used to time the touch debounce.
 */
class CasinoGameUseCase(
    private val logger: (String, String) -> Unit = { _, _ -> },
    private val cookieFactory: CookieFactory,
    scheduler: Scheduler = Schedulers.io()
) {
    // Holds view work; setView supplies its CasinoGameView reference.
    private val viewQueue: CallbackQueue<CasinoGameView> = CallbackQueueImpl()
    // Holds work that needs the game URL; onLaunchGame supplies the uri as its reference.
    private val gameUrlCallback: CallbackQueue<String> = CallbackQueueImpl()

    private val onTouchSubject = PublishSubject.create<Map<String, String>>()

    init {
        // First registered callback: it points cookieFactory at the game URL.
        gameUrlCallback.enqueue {
            cookieFactory.setUrl(it)
        }

        // Only the last touch is forwarded, once a second has passed without another one
        onTouchSubject
            .debounce(1, TimeUnit.SECONDS, scheduler)
            .subscribe { e ->
                viewQueue.enqueue { v ->
                    v.sendToRN(e)
                }
            }
    }

    // Action map sent to React Native when a deposit is requested.
    private fun actionForLaunchDeposit(): Map<String, String> = mapOf(
        "type" to "casino/bridge/to-react/onTriggerDeposit"
    )

    private fun exitGameLaunch() {
        viewQueue.enqueue {
            // Tell the view to exit the game
            it.onExit()
        }
        // The queue is cleared right after onExit is enqueued.
        viewQueue.clear()

        // Reset the game URL callback queue
        // state
        gameUrlCallback.clear()
        // This re-adds the setUrl callback that init registered, because clear() removed it.
        gameUrlCallback.enqueue {
            cookieFactory.setUrl(it)
        }
    }

    private fun prepareQuickLaunch(payload: Map<String, Any>, region: String) {
        // A missing environment falls back to "prod".
        val env = payload["environment"]?.toString() ?: "prod"
        val casinoUrl: String = getLobbyUrl(region, env, payload["debugCasinoEnvUrl"]?.toString())

        // The cookie callback is enqueued before the callback that sets the quick-launch URL.
        setQuickLaunchCookies(payload, casinoUrl)
        gameUrlCallback.enqueue { _ ->
            viewQueue.enqueue {
                it.setQuickLaunch(casinoUrl)
            }
        }
    }

    private fun setQuickLaunchCookies(payload: Map<String, Any>, envUrl: String) {
        val domain = getCookieDomain(envUrl)
        val serverTime = getServerTimeFromPayload(payload)
        val createdDate = getCreatedDateFromPayload(payload)
        gameUrlCallback.enqueue {
            viewQueue.enqueue { view ->
                cookieFactory.setUrl(domain)
                view.setCookies(
                    cookieFactory.newCookies(
                        "serverTime" to serverTime,
                        "userSessionStartTime" to createdDate,
                        "User-ID" to (payload["userId"] as String? ?: ""),
                        "Session-ID" to (payload["sessionId"] as String? ?: "")
                    )
                )
                cookieFactory.setUrl("$it")
                view.setCookies(cookieFactory.newCookies("geocomply_ip_address" to (payload["ipAddress"] as String? ?: "")))
            }
        }
    }

    // Asks React Native to start a deposit through the view.
    fun depositRequested() {
        viewQueue.enqueue {
            it.sendToRN(actionForLaunchDeposit())
        }
    }

    fun logGameTouch(e: Map<String, String>) {
        onTouchSubject.onNext(e)
    }

    fun receiveEvent(action: Map<String, Any>) {
        // A missing type becomes "", which reaches the else branch.
        var type = action["type"] as String? ?: ""
        // A missing payload becomes an empty map, so every key lookup below falls back to its
        // default.
        val payload = action["payload"] as Map<String, Any>? ?: emptyMap()

        when (type) {
            "casino-game/bridge/to-native/onResume" -> viewQueue.enqueue { it.onResume() }
            "casino-game/bridge/to-native/onPause" -> viewQueue.enqueue { it.onPause() }
            "casino-game/bridge/to-native/onExit" -> exitGameLaunch()
            "casino-game/bridge/to-native/onTokensRefresh" -> {
                val authToken: String = payload["authToken"] as String? ?: ""
                val loginToken: String = payload["loginToken"] as String? ?: ""
                // Both tokens must be non-blank. For example, authToken "abc" with loginToken ""
                // gives false, so the new cookies are set and then the game exits.
                val isLoggedIn = authToken.isNotBlank() && loginToken.isNotBlank()

                gameUrlCallback.enqueue { _ ->
                    viewQueue.enqueue {
                        it.setCookies(
                            cookieFactory.newCookies(
                                "X-Auth-Token" to authToken,
                                "X-Login-Token" to loginToken
                            )
                        )

                        if (!isLoggedIn) {
                            exitGameLaunch()
                        }
                    }
                }
            }
            "casino/bridge/to-native/hideGeocomplyModal" -> viewQueue.enqueue { it.onHideGeoComplyModal() }
            "casino/bridge/to-native/geolocationTokenUpdated" -> {
                // The token sits nested under payload["geolocationData"]["geoToken"]. A null or
                // blank token enqueues nothing.
                val geoToken = (payload["geolocationData"] as Map<*, *>?)?.get("geoToken") as String?
                if (geoToken != null && geoToken.isNotBlank()) {
                    gameUrlCallback.enqueue { _ ->
                        val cookies = cookieFactory.newCookies("XsellGeocomplyToken" to geoToken)
                        viewQueue.enqueue { view ->
                            view.setCookies(cookies)
                            view.onGeoComplyTokenUpdated()
                        }
                    }
                }
            }
            "casino-game/bridge/to-native/onLaunchGame" -> {
                val uri: String = payload["uri"] as String? ?: ""
                if (uri.isNotBlank()) {
                    // Only a non-blank uri becomes the reference for the game-URL callbacks.
                    gameUrlCallback.setReference(uri)
                    gameUrlCallback.enqueue { _ ->
                        val region: String = ((payload["sportsbookRegion"] as String?)?.lowercase(Locale.ROOT) ?: "mi").trim()
                        val isQuickLaunch = payload["isQuickLaunch"] as Boolean? ?: false
                        val authToken: String = payload["authToken"] as String? ?: ""
                        val loginToken: String = payload["loginToken"] as String? ?: ""
                        val cookies = cookieFactory.newCookies(
                            "X-Auth-Token" to authToken,
                            "X-Login-Token" to loginToken,
                            "X-Sportsbook-Region" to region,
                            "X-Region" to region,
                            "x-is-using-new-quicklaunch" to "$isQuickLaunch"
                        )

                        if (isQuickLaunch) {
                            // Quick launch enqueues its own cookie and URL callbacks before the
                            // launch cookies are enqueued below.
                            prepareQuickLaunch(payload, region)
                        }

                        viewQueue.enqueue { view ->
                            view.setCookies(cookies)
                            view.onGameLaunch(uri)
                        }
                    }
                }
            }
            else -> {
                // Unhandled types are logged here and return early, so the RECEIVED log below is
                // never written for them.
                logger("CASINO-BRIDGE", "UNHANDLED module=CASINO-GAME, type=$type, payload=$payload")
                return
            }
        }

        logger("CASINO-BRIDGE", "RECEIVED module=CASINO-GAME, type=$type, payload=$payload")
    }

    // Sets the view that viewQueue callbacks receive.
    fun setView(view: CasinoGameView) {
        this.viewQueue.setReference(view)
    }
}
