package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp

/** Outcome of the CURP step: the CURP given and what the server made of it, or the error. */
class CurpValidationResult(
    val resultCode: ResultCode,
    val curp: String? = null,
    val response: ResponseAddCurp? = null,
    val error: Throwable? = null
)
