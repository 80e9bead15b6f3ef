package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.utils.ErrorUtils

/** Answer of the add-face (selfie) call: the face's score, spoof score and error code. */
class ResponseAddFace @JvmOverloads constructor(
    private var confidence: Double = -1.0,
    private var spoofScore: Double = -1.0,
    private var errorCode: Int = 0,
    private val retryFlagged: Boolean = false,
    private val extraValidationFailed: Boolean = false,
    private val approvalNeeded: Boolean = false,
) {
    constructor(error: Throwable) : this(errorCode = ErrorUtils.getErrorCode(error))

    fun getConfidence(): Double = confidence
    fun getSpoofScore(): Double = spoofScore
    fun setSpoofScore(score: Double) { spoofScore = score }
    fun getErrorCode(): Int = errorCode
    fun setErrorCode(code: Int) { errorCode = code }
    fun hasError(): Boolean = errorCode != 0
    fun hasFailed(): Boolean = hasError()
    fun isRetryFlagged(): Boolean = retryFlagged
    fun failsExtraValidation(): Boolean = extraValidationFailed
    fun needsApproval(): Boolean = approvalNeeded

    companion object {
        /** 0: the spoof confidence marks a spoof (0.5 and up); 1: it is a live score (set and under 0.5). */
        @JvmStatic
        fun dispatchCall(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any {
            val response = args[0] as ResponseAddFace
            return when (first + second) {
                0 -> response.spoofScore >= 0.5
                1 -> response.spoofScore != -1.0 && response.spoofScore < 0.5
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
        }
    }
}
