package com.telrofen.welcome_sdk.results

/** Outcome of the email step: the address the user gave, or the error. */
class EmailAddressResult(val resultCode: ResultCode, val error: Throwable? = null, val email: String? = null)
