package com.cylanix.sportsbook.autofill

/**
 * Sent when the auto fill CTA dialog should be displayed
 */
internal object AutoFillPresentDialog
