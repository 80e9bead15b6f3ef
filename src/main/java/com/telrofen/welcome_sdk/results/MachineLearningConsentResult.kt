package com.telrofen.welcome_sdk.results

/** Outcome of the machine-learning consent step: whether the consent was given. */
class MachineLearningConsentResult(val resultCode: ResultCode, val error: Throwable? = null, val status: Boolean = false)
