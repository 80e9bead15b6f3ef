/*
 * Holds a user's identity, profile, MFA settings, expert status and entry totals.
 */
package com.cylanix.core.libs.accountsession.contract

/**
 * Name, avatar, mfa, experience, expert fields and entries may be null.
 */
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
    val country: String
)
