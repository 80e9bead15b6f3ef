/*
 * Holds an entry count with prize and stake totals as BigDecimal.
 */
package com.cylanix.core.libs.account.contract

import java.math.BigDecimal

data class EntrySummary(val count: Int,
                        val prizeTotal: BigDecimal,
                        val stakeTotal: BigDecimal)
