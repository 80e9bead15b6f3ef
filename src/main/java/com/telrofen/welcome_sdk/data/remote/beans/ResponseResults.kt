package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the onboarding results call. */
class ResponseResults(val result: String? = null)
