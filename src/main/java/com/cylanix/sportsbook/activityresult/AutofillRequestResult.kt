/*
 * Singleton event posted on the bus when the autofill request returns.
 */
package com.cylanix.sportsbook.activityresult

object AutofillRequestResult
