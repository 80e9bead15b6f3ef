package com.telrofen.welcome_sdk.results

/** Outcome of the name step: the name the user gave, or the error. */
class NameResult(val resultCode: ResultCode, val error: Throwable? = null, val name: String? = null)
