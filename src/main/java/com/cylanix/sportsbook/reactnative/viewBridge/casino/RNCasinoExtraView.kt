package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.content.Context

/** The casino lobby's web view, showing the extra pages (promotions, leaderboards) it is sent to. */
class RNCasinoExtraView(context: Context) : RNCasinoLobbyView(context), CasinoExtraView {
    override fun loadExtraWebView(url: String) = loadWebView(url)
}
