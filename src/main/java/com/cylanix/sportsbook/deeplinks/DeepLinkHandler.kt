package com.cylanix.sportsbook.deeplinks

/**
 * A deep link handler interface
 */
internal interface DeepLinkHandler {

    /**
     * Handles the deeplink [link]
     */
    fun handleDeeplink(link: String, params: Map<String, Any?>?)

}
