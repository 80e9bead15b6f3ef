/*
 * Data class holding a pot string, a string-to-string map and a refresh flag.
 */
package com.cylanix.sportsbook.debug

data class InjectStorageValues(val pot: String, val map: Map<String, String>, val shouldRefresh: Boolean)
