/*
 * Holds two flags: whether MFA is enabled and whether it is mandatory.
 */
package com.cylanix.core.libs.account.contract

data class MFAData(val enabled: Boolean, val mandatory: Boolean)
