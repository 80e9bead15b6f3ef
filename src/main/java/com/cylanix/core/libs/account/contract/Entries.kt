/*
 * Pairs the upcoming and live entry summaries for a user.
 */
package com.cylanix.core.libs.account.contract

data class Entries(val upcoming: EntrySummary, val live: EntrySummary)
