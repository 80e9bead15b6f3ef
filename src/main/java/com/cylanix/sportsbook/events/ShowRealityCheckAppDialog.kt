/*
 * Carries three non-null strings named title, message and dismissText; equality compares all
 * three.
 */
package com.cylanix.sportsbook.events

data class ShowRealityCheckAppDialog(
    val title:String,
    val message:String,
    val dismissText:String)
