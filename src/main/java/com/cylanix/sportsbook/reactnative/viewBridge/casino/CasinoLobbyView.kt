package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * What CasinoLobbyUseCase asks of the lobby view. sendToRN sends actions back to React Native.
 */
interface CasinoLobbyView {
    fun loadWebView(url: String)
    fun setQuickLaunch(isQuickLaunch: Boolean, envUrl: String)
    fun updateAuthDetails(authCookies: Array<SimpleCookie>, url: String, isNewLoggedIn: Boolean)
    fun setRegion(region: String)
    fun setCookies(cookies: Array<SimpleCookie>)
    fun setIpAddress(gameUrl: String, ipAddress: String)
    fun setInitPayload(initPayload: Map<String, Any?>)
    fun setWalletBalances(walletBalances: String)
    fun refreshRecentlyPlayed()
    fun sendGameClosedEvent()
    fun sendToRN(action: Map<String, Any?>)
}

/** The lobby view that CasinoExtraUseCase also loads its extra pages into. */
interface CasinoExtraView : CasinoLobbyView {
    fun loadExtraWebView(url: String)
}
