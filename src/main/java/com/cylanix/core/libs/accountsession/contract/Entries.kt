/*
 * Groups two entry summaries, one for upcoming entries and one for live ones.
 */
package com.cylanix.core.libs.accountsession.contract

data class Entries(
    val upcoming: EntrySummary,
    val live: EntrySummary,
)
