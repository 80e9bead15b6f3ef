/*
 * Pairs one description with whether it is fulfilled.
 */
package com.cylanix.core.libs.account.contract

data class ExpertReason(
        val description: String,
        val fulfilled: Boolean
)
