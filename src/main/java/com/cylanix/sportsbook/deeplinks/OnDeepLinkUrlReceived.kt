package com.cylanix.sportsbook.deeplinks

/**
 * Received a deeplink url
 */
internal data class OnDeepLinkUrlReceived(val url: String)
