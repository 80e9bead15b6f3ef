/*
 * Maps the account-session module's contract types into this library's own contract types, and
 * maps this library's SessionHint the other way for calls into that module. toUser is the widest
 * mapping and calls the smaller ones for nested fields. Nullable nested fields stay null rather
 * than being defaulted, while onboarding is mapped unconditionally. Each mapping builds a new
 * object field by field and keeps no state.
 */
package com.cylanix.core.libs.account

import com.cylanix.core.libs.account.contract.Entries
import com.cylanix.core.libs.account.contract.EntrySummary
import com.cylanix.core.libs.account.contract.ExpertReason
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.account.contract.Onboarding
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.contract.SessionHint

import java.util.Date

internal fun com.cylanix.core.libs.accountsession.contract.Entries.toEntries(): Entries {
    return Entries(
        upcoming = this.upcoming.toEntrySummary(),
        live = this.live.toEntrySummary()
    )
}

internal fun com.cylanix.core.libs.accountsession.contract.EntrySummary.toEntrySummary(): EntrySummary {
    return EntrySummary(
        count = this.count,
        prizeTotal = this.prizeTotal,
        stakeTotal = this.stakeTotal
    )
}

internal fun com.cylanix.core.libs.accountsession.contract.ExpertReason.toExpertReason(): ExpertReason {
    return ExpertReason(
        description = this.description,
        fulfilled = this.fulfilled
    )
}

/**
 * Each property is read once when the object is built, so the result keeps the values the source
 * held at conversion time rather than reading through to the source later.
 */
internal fun com.cylanix.core.libs.accountsession.contract.ISession.toISession(): ISession {
    return object : ISession {
        override val created: Date = this@toISession.created
        override val expires: Date = this@toISession.expires
        override val sessionId: String = this@toISession.sessionId
        override val token: String = this@toISession.token
    }
}

internal fun com.cylanix.core.libs.accountsession.contract.MFAData.toMFAData(): MFAData {
    return MFAData(
        enabled = this.enabled,
        mandatory = this.mandatory
    )
}

internal fun com.cylanix.core.libs.account.contract.SessionHint.toModuleSessionHint(): SessionHint {
    // The when is an expression over a sealed class, so it must cover every subtype, and adding a
    // hint to this hierarchy needs a branch here. Only UseLoginToken carries data, and its token
    // is passed through unchanged.
    return when (this) {
        is com.cylanix.core.libs.account.contract.SessionHint.ForceNew -> SessionHint.ForceNew
        is com.cylanix.core.libs.account.contract.SessionHint.Local -> SessionHint.Local
        is com.cylanix.core.libs.account.contract.SessionHint.NewUser -> SessionHint.NewUser
        is com.cylanix.core.libs.account.contract.SessionHint.Normal -> SessionHint.Normal
        is com.cylanix.core.libs.account.contract.SessionHint.Silent -> SessionHint.Silent
        is com.cylanix.core.libs.account.contract.SessionHint.UseLoginToken -> SessionHint.UseLoginToken(this.token)
    }
}

internal fun com.cylanix.core.libs.accountsession.contract.Onboarding.toOnboarding(): Onboarding {
    return Onboarding(
        active = this.active
    )
}

internal fun com.cylanix.core.libs.accountsession.contract.PriorSession.toPriorSession(): PriorSession {
    return PriorSession(
        created = this.created
    )
}

/**
 * The optional members mfa, expertReasons and entries are mapped with safe calls, so null in gives
 * null out, and an empty expertReasons list maps to an empty list.
 */
internal fun com.cylanix.core.libs.accountsession.contract.User.toUser(): User {
    return User(
        userId = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        fullAvatarUrl = this.fullAvatarUrl,
        username = this.username,
        hasDeposited = this.hasDeposited,
        email = this.email,
        mfa = this.mfa?.toMFAData(),
        country = this.country,
        dateCreated = this.dateCreated,
        experience = this.experience,
        expertLevel = this.expertLevel,
        expertReasons = this.expertReasons?.map { it.toExpertReason() },
        entries = this.entries?.toEntries(),
        onboarding = this.onboarding.toOnboarding()
    )
}
