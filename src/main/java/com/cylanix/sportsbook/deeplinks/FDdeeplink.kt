/*
 * Holds the scheme and host lists that DeeplinkHandlerImpl matches incoming URIs against.
 */
package com.cylanix.sportsbook.deeplinks

/**
 * Deeplink config
 */
internal object FDdeeplink {

    /**
     * Includes null so that a URI with no scheme matches the in check.
     */
    val DL_INTERNAL_SCHEME = arrayOf(null, "cylanix", "fanduelsportsbook")

    // AppsFlyer links
    private val DL_APPSFLYER_HOST = arrayOf("bookapp-us.links.example", "bookapp-ca.links.example")

    // Production URLs
    private val DL_CYLANIX_PRO = arrayOf("account.book-us.example", "account.book-ca.example", "book-us.example", "book-ca.example")

    // Dev & Qa
    private val DL_CYLANIX_DEV = arrayOf("account.qa.book-dev.example", "account.qa-ca.book-dev.example", "account.dev.book-dev.example", "account.cert.book-dev.example")

    /**
     * Only the production hosts are matched; index 0 is the authority that makeUrlSafe rewrites
     * to.
     */
    val DL_CYLANIX_HOST = DL_CYLANIX_PRO
}
