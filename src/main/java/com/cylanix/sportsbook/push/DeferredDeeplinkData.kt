/*
 * Holds the URL of a deferred deeplink as one event type on the bus.
 */
package com.cylanix.sportsbook.push

data class DeferredDeeplinkData(val url: String)
