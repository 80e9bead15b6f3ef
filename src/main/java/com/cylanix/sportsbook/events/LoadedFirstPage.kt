package com.cylanix.sportsbook.events

/**
 * Signals that the first page has loaded
 */
object LoadedFirstPage
