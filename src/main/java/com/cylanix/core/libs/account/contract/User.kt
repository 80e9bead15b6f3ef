/*
 * Holds an account holder's profile as an immutable value. The bridge mapper writes null for
 * absent names and skips the mfa, expertReasons and entries maps when they are null.
 */
package com.cylanix.core.libs.account.contract

data class User(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val fullAvatarUrl: String?,
    val username: String,
    val hasDeposited: Boolean,
    val email: String,
    val mfa: MFAData?,
    val dateCreated: String,
    val onboarding: Onboarding,
    val experience: String?,
    val expertLevel: String?,
    val expertReasons: List<ExpertReason>?,
    val entries: Entries?,
    val country: String,
)
