package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.net.Uri

/** Adapts a game URL to the player's region before it is launched. */
interface UrlModifier {
    fun setRegion(region: String)
    fun modify(url: String): String
}

/** Adds the region as the URL's `region` query parameter, unless the URL already names one. */
class DefaultUrlModifier : UrlModifier {
    private var region = ""

    override fun setRegion(region: String) {
        this.region = region
    }

    override fun modify(url: String): String {
        val uri = Uri.parse(url)
        if (region.isBlank() || uri.getQueryParameter("region") != null) return url
        return uri.buildUpon().appendQueryParameter("region", region).build().toString()
    }
}
