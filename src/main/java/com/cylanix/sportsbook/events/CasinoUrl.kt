/*
 * Holds one process-wide nullable string that starts as an empty string, not null.
 */
package com.cylanix.sportsbook.events

object CasinoUrl {
    var url: String? = ""
}
