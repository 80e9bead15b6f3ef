package com.telrofen.welcome_sdk

/** Receives the end of [IncodeWelcome.setupOnboardingSession]: the session's flow, or an error. */
interface OnboardingSetupListener {
    fun onSuccess(flowConfig: FlowConfig)

    fun onError(incodeWelcomeError: IncodeWelcomeError)
}
