package com.cylanix.sportsbook.updates

/**
 * Notification that the presenter has paused and any running deprecation checks should halt.
 */
object StopDeprecationCheck
