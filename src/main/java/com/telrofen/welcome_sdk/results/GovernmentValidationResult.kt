package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation

/** Outcome of the government validation: the server response, or the error. */
class GovernmentValidationResult(
    val resultCode: ResultCode,
    val response: ResponseGovernmentValidation? = null,
    val error: Throwable? = null
)
