package com.cylanix.sportsbook.events

/**
 * Event to load the game url
 */
class LoadGameUrl
