/*
 * Marker event posted by the autofill dialog when the user chooses not to be asked again.
 */
package com.cylanix.sportsbook.autofill

object AutoFillDontAskAgain
