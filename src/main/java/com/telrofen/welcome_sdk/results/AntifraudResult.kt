package com.telrofen.welcome_sdk.results

/** Outcome of the antifraud check: the result the server gave, or none on error. */
class AntifraudResult(val resultCode: ResultCode, val result: String? = null)
