/*
 * Callbacks a casino game screen implements, so shared casino logic can launch games, set cookies,
 * send actions to React Native and signal lifecycle changes.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

interface CasinoGameView {
        fun onGameLaunch(uri: String)
        fun sendToRN(action: Map<String, Any?>)
        fun setCookies(cookies: Array<SimpleCookie>)
        fun onHideGeoComplyModal()
        fun onExit()
        fun onPause()
        fun onResume()
        fun onGeoComplyTokenUpdated()
        fun setQuickLaunch(envUrl: String)
}
