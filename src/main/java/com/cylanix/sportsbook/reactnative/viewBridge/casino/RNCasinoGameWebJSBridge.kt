/*
 * Receives calls from page JavaScript inside a WebView and routes them to a Listener: preference
 * reads and writes pass straight through, and named events map to listener callbacks.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.webkit.JavascriptInterface

class RNCasinoGameWebJSBridge(private val listener: Listener) {

    /**
     * The WebView invokes these callbacks on its JavaScript bridge thread, not the UI thread.
     */
    interface Listener {
        fun onSetWebResource(key: String, value: String)
        fun onGetWebResource(key: String): String
        fun onReloadGame()
        fun onHideHeader()
        fun onShowHeader()
        fun onLobbyRPRefreshRequested()
        fun onDepositRequested()
        fun onCloseGame(url: String)
        fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean)
    }

    @JavascriptInterface
    fun savePreference(key: String, value: String) {
        listener.onSetWebResource(key, value)
    }

    @JavascriptInterface
    fun getPreference(key: String): String {
        return listener.onGetWebResource(key)
    }

    @JavascriptInterface
    fun isWrapper(): Boolean = true

    @JavascriptInterface
    fun onEvent(eventType: String, data: String) {
        // Unmatched event types are ignored; data is used only by the close and external-webview
        // events, the latter always passing shouldReplaceRoute as false.
        when (eventType) {
            "HIDE_HEADER" -> listener.onHideHeader()
            "SHOW_HEADER" -> listener.onShowHeader()
            "REFRESH_RECENTLY_PLAYED" -> listener.onLobbyRPRefreshRequested()
            "SHOW_DEPOSIT" -> listener.onDepositRequested()
            "RELOAD_GAME" -> listener.onReloadGame()
            "GAME_LAUNCHER_CLOSE" -> listener.onCloseGame(data)
            "OPEN_EXTERNAL_WEBVIEW" -> listener.onOpenSBKWebRequested(data, false)
        }
    }
}
