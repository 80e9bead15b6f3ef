package com.cylanix.sportsbook.autofill

/**
 * Sent when the user dismisses the auto fill dialog
 */
internal object AutoFillDialogClosed
