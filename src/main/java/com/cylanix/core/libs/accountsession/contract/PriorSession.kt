/*
 * Holds only a prior session's creation value, kept as a String, not a Date.
 */
package com.cylanix.core.libs.accountsession.contract

data class PriorSession(
    val created: String,
)
