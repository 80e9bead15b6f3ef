/*
 * Holds two MFA flags: whether it is enabled and whether it is mandatory.
 */
package com.cylanix.core.libs.accountsession.contract

data class MFAData(
    val enabled: Boolean,
    val mandatory: Boolean,
)
