/*
 * Carries one integer mode; the value is not range-checked, and equality compares the mode.
 */
package com.cylanix.sportsbook.events

data class PermissionsCTAEvent(val mode:Int)
