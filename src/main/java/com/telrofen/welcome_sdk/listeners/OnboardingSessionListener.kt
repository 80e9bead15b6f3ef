package com.telrofen.welcome_sdk.listeners

/** Receives the start of an onboarding session (its token, interview id and region), an error, or the user leaving. */
interface OnboardingSessionListener {
    fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?)

    fun onError(error: Throwable)

    fun onUserCancelled()
}
