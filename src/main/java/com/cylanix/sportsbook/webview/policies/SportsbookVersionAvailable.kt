/*
 * Carries the version string posted when a whitelisted page starts; equality compares only that
 * string.
 */
package com.cylanix.sportsbook.webview.policies

data class SportsbookVersionAvailable(
    val sportsbookVersion: String
)
