/*
 * Carries a state string and a private hasChanged flag, which still counts in equality.
 */
package com.cylanix.sportsbook.events

data class StateAvailable(val state: String, private val hasChanged: Boolean)
