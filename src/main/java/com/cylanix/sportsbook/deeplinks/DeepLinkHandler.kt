package com.cylanix.sportsbook.deeplinks

/**
 * A deep link handler interface
 */
interface DeepLinkHandler {

    /**
     * Handles the deeplink [link]
     */
    fun handleDeeplink(link: String, params: Map<String, Any?>?)

}
