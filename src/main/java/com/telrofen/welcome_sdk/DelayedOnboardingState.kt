package com.telrofen.welcome_sdk

/** What the sync of one delayed onboarding reports: its session started, or it failed. */
sealed class DelayedOnboardingState {
    class Started(val hasCameraSteps: Boolean, val sessionConfigId: Long) : DelayedOnboardingState()

    class Error(val sessionConfigId: Long, val exception: Throwable) : DelayedOnboardingState()
}
