/*
 * Exposes methods to JavaScript running in a WebView. Every call except isSportsbook is passed
 * unchanged to the Listener given at construction, and that Listener supplies any return value.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.webkit.JavascriptInterface

class RNCasinoWebAppJSBridge(private val listener:Listener) {
    /**
     * Returns a constant true without calling the listener.
     */
    @JavascriptInterface
    fun isSportsbook():Boolean {
        return true
    }

    /**
     * These are the callbacks the host implements. WebView runs JavascriptInterface methods on a
     * background thread, so these callbacks arrive off the main thread.
     */
    interface Listener {
        fun onJoinNowRequested()
        fun onLoginRequested()
        fun onOpenSBKWebRequested(url:String)

        fun onSetWebResource(key:String,value:String)
        fun onGetWebResource(key:String):String

        fun onOpenCasinoPromo(promoCode:String)
        fun onOpenExternalWebRequested(url:String)
    }

    /**
     * The value returned by onGetWebResource goes straight back to the page.
     */
    @JavascriptInterface
    fun getPreference(key:String):String {
        return listener.onGetWebResource(key)
    }

    @JavascriptInterface
    fun savePreference(key:String, value:String) {
        listener.onSetWebResource(key,value)
    }

    @JavascriptInterface
    fun joinNow() {
        listener.onJoinNowRequested()
    }

    @JavascriptInterface
    fun login() {
        listener.onLoginRequested()
    }

    @JavascriptInterface
    fun openSBKWebView(url:String) {
        listener.onOpenSBKWebRequested(url)
    }

    @JavascriptInterface
    fun openExternalWebView(url:String) {
        listener.onOpenExternalWebRequested(url)
    }

    @JavascriptInterface
    fun openPromotionDetailsWebView(promoCode:String) {
        listener.onOpenCasinoPromo(promoCode)
    }
}
