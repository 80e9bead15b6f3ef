/*
 * A bus event holding the URL most recently shown in a web view. Equality and hashing use only
 * url, so events with the same URL compare equal.
 */
package com.cylanix.sportsbook.appexperience

class LatestPresentedWebViewUrl(val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestPresentedWebViewUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "LatestPresentedWebViewUrl(url=$url)"
    }
}
