package com.telrofen.welcome_sdk.results

/** Outcome of the user-consent step: whether the consent was given. */
class UserConsentResult(val resultCode: ResultCode, val error: Throwable? = null, val status: Boolean = false)
