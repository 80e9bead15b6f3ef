package com.cylanix.sportsbook.debug

import android.webkit.JavascriptInterface

/** The release build's helper: it keeps nothing. */
class VoidHelperInterface : JSHelperInterface {
    @JavascriptInterface
    override fun grabLocalStorageData(json: String, length: Int) {}

    @JavascriptInterface
    override fun grabSessionStorageData(json: String, length: Int) {}
}
