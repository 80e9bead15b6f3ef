/*
 * Carries a URL plus extra headers, which default to an empty read-only map.
 */
package com.cylanix.sportsbook.events

data class LoadUrl(val url: String, val extraHeaders:Map<String,String> = emptyMap<String,String>())
