/*
 * Declares a single readable URL for the app's starting page.
 */
package com.cylanix.sportsbook.core.config

interface StartingUrl {
    val url: String
}
