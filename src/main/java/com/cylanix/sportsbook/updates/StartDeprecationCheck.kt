package com.cylanix.sportsbook.updates

/**
 * Notification that the presenter has resumed and a deprecation check should start.
 */
object StartDeprecationCheck
