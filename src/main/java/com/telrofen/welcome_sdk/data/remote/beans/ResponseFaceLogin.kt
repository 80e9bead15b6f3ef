package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

/** Answer of the face login calls. */
class ResponseFaceLogin @JvmOverloads constructor(
    @JvmField val customerId: String? = null,
    @JvmField val faceMatch: Boolean = false,
    @JvmField val spoofAttempt: Boolean = false,
    @JvmField val hasFaceMask: Boolean? = null,
    @JvmField val token: String? = null,
    @JvmField val transactionId: String? = null,
) {
    constructor(faceMatch: Boolean) : this(null, faceMatch)

    fun isSuccess(): Boolean = faceMatch
}

fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult = FaceLoginResult(faceMatch, customerId)
