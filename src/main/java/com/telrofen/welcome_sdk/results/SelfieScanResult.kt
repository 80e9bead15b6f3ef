package com.telrofen.welcome_sdk.results

/** Outcome of the selfie step: its scores (-1 when not computed), the face checks and the selfie's files. */
class SelfieScanResult(
    val resultCode: ResultCode,
    val selfieBase64: String?,
    val spoofConfidence: Double,
    val isSpoofAttempt: Boolean?,
    val recognitionConfidence: Double,
    val faceMatched: Boolean?,
    val maskConfidence: Double,
    val hasFaceMask: Boolean?,
    val croppedSelfiePath: String?,
    val error: Throwable?,
    val attempts: Int,
) {
    constructor(resultCode: ResultCode, error: Throwable?) :
        this(resultCode, null, -1.0, null, -1.0, null, -1.0, null, null, error, 0)

    /** The device environment check's result, when one was saved. */
    @JvmField
    var idealCaptureEnvironmentTestResult: Int? = null
}
