/*
 * Supplies the reality-check dialog's title, button label and body text, either with or without a
 * current-time line.
 */
package com.cylanix.android.realitycheck.presenter

interface IStringGetter {
    val title: String
    val callToAction: String

    fun messageWithTime(sessionTimeMinutes: Int, amountWagered: String, currentTime: String): String

    fun messageWithoutTime(sessionTimeMinutes: Int, amountWagered: String): String
}
