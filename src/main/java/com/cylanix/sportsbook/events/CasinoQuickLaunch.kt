/*
 * Holds one process-wide mutable flag that starts false and any code may set.
 */
package com.cylanix.sportsbook.events

object CasinoQuickLaunch {
    var isQuickLaunched: Boolean = false
}
