/*
 * Data class holding a single URL string, compared and hashed by that value.
 */
package com.cylanix.sportsbook.debug

data class ReloadWithUrl(val url: String)
