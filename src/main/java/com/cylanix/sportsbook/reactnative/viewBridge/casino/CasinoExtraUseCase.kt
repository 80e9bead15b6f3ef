/*
 * Extends the casino lobby use case to open extra casino pages in a separate view. Bridge events
 * arrive through receiveEvent. The launch event sets up the shared casino state, builds a lobby
 * URL with an optional promotion or leaderboard path, and queues a load on the extra view. Loads
 * wait in a callback queue until setViewExtra supplies the view, which is also registered as the
 * base class listener.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

class CasinoExtraUseCase(private val logger: (String, String) -> Unit, cookieFactory: CookieFactory): CasinoLobbyUseCase(logger, DefaultUrlModifier(), cookieFactory)  {
    private val viewExtraQueue: CallbackQueue<CasinoExtraView> = CallbackQueueImpl()

    fun launchCasinoExtra(payload: Map<String, Any?>) {
        super.configureCasinoWeb(payload, false)

        val xRegion = xRegion
        val env = payload["environment"]?.toString() ?: "prod"
        val debugCasinoEnvUrl =  payload["debugCasinoEnvUrl"]?.toString()
        var baseUrl = getLobbyUrl(xRegion, env, debugCasinoEnvUrl)

        val params = (payload["params"] as HashMap<String, Any?>?) ?: mapOf()
        val promoCode = params["promoCode"]?.toString()
        val content = params["content"]?.toString()

        // For example, promoCode "abc" with content "leaderboards" appends
        // "/promotions/abc/leaderboard" to the lobby URL.
        if (promoCode != null) {
            baseUrl += "/promotions/${promoCode}"
        }

        if (content == "leaderboards") {
            baseUrl += "/leaderboard"
        }

        viewExtraQueue.enqueue { view ->
            view.loadExtraWebView(baseUrl)
        }
    }

    override fun receiveEvent(action: Map<String, Any?>) {
        val type = action["type"] ?: ""
        val payload: Map<String, Any?> = action["payload"] as Map<String, Any?>? ?: emptyMap()
        if (type == "casino-extra/bridge/to-native/onLaunchCasinoExtra") {
            launchCasinoExtra(payload)
            logger("CASINO-BRIDGE", "RECEIVED module=CASINO-EXTRA, type=$type, payload=$payload")
        } else {
            logger("CASINO-BRIDGE", "UNHANDLED module=CASINO-EXTRA, type=$type, payload=$payload")
            // Any other event type is handed to the lobby use case's own handling.
            super.receiveEvent(action)
        }
    }

    fun setViewExtra(casinoExtraView: CasinoExtraView) {
        viewExtraQueue.setReference(casinoExtraView)
        super.setViewListener(casinoExtraView)
    }
}
