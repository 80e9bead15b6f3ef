package com.cylanix.core.libs.accountsession

import com.cylanix.core.libs.accountsession.contract.SessionHint

/** Whether the given hint only allows for a stored session. */
internal val SessionHint.allowsOnlyStoredSessions: Boolean
    get() = this is SessionHint.Local

/** Whether the given hint allows a stored session. */
internal val SessionHint.allowsStoredSessions: Boolean
    get() = this != SessionHint.ForceNew && this != SessionHint.NewUser && this !is SessionHint.UseLoginToken

/** Returns the name of the given hint. */
internal fun SessionHint.name() = when(this) {
    is SessionHint.Normal -> "Normal"
    is SessionHint.ForceNew -> "ForceNew"
    is SessionHint.UseLoginToken -> "UseLoginToken"
    is SessionHint.NewUser -> "NewUser"
    is SessionHint.Silent -> "Silent"
    is SessionHint.Local -> "Local"
    else -> "Hint not mapped: ${this::class.simpleName}"
}

/** The precedence of the given hint. */
private val SessionHint.precedence: Int
    get() = when (this) {
        // shouldBeOverriddenBy uses a strict less-than on these values. NewUser (1) against a
        // current Normal (4) gives true, and equal hints give false. A null current hint counts as
        // Int.MAX_VALUE, so every hint then returns true.
        SessionHint.NewUser -> 1
        SessionHint.ForceNew -> 2
        is SessionHint.UseLoginToken -> 3
        SessionHint.Normal -> 4
        SessionHint.Silent -> 5
        SessionHint.Local -> 6
    }

/** Whether the given hint should be overridden entirely by the current hint. */
internal fun SessionHint.shouldBeOverriddenBy(currentHint: SessionHint?) =
    precedence < (currentHint?.precedence ?: Int.MAX_VALUE)

/** Whether the given hint should cancel timers that request a new session. */
internal val SessionHint.shouldCancelTimers: Boolean
    get() = this == SessionHint.ForceNew || this == SessionHint.NewUser
