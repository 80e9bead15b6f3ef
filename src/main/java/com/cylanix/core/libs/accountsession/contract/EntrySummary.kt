/*
 * Holds an entry count together with its prize and stake totals as BigDecimal.
 */
package com.cylanix.core.libs.accountsession.contract

import java.math.BigDecimal

data class EntrySummary(
    val count: Int,
    val prizeTotal: BigDecimal,
    val stakeTotal: BigDecimal,
)
