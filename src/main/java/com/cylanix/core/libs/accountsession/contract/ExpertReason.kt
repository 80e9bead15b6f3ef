/*
 * Pairs a reason's description with a flag saying whether it is fulfilled.
 */
package com.cylanix.core.libs.accountsession.contract

data class ExpertReason(
    val description: String,
    val fulfilled: Boolean,
)
