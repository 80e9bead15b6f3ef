package com.cylanix.sportsbook.events

/**
 * Event to load the starting url
 */
object LoadStartingUrl
