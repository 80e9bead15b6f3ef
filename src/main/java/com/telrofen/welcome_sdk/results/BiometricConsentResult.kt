package com.telrofen.welcome_sdk.results

/** Outcome of the biometric consent step: whether the consent was given and signed. */
class BiometricConsentResult(val resultCode: ResultCode, val error: Throwable? = null, val status: Boolean = false)
