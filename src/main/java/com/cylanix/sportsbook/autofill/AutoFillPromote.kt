package com.cylanix.sportsbook.autofill

/**
 * Triggers the check whether the auto fill dialog should be presented
 */
object AutoFillPromote
