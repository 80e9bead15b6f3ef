package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the finish onboarding call. */
class ResponseFinishOnboarding(val success: Boolean = false)
