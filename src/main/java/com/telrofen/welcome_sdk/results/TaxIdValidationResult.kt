package com.telrofen.welcome_sdk.results

/** Outcome of the tax-id step: the tax id given and whether the server verified it. */
class TaxIdValidationResult(val resultCode: ResultCode, val taxId: String? = null, val isVerified: Boolean = false)
