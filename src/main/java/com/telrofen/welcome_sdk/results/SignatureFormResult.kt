package com.telrofen.welcome_sdk.results

import java.io.File

/** Outcome of the signature step: the signature image and whether the server took it, or the error. */
class SignatureFormResult(
    val resultCode: ResultCode,
    val signature: File? = null,
    val success: Boolean = false,
    val error: Throwable? = null
)
