/*
 * Holds only the creation time of an earlier session, kept as a String.
 */
package com.cylanix.core.libs.account.contract

data class PriorSession(
        val created: String
)
