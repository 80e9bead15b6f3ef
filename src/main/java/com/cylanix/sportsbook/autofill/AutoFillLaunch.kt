package com.cylanix.sportsbook.autofill

/**
 * Sent when the user clicks on the CTA
 */
object AutoFillLaunch
