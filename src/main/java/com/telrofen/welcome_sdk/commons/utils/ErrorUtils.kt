package com.telrofen.welcome_sdk.commons.utils

import retrofit2.HttpException

/** Error codes of failed backend calls, as the capture steps and the offline sync read them. */
object ErrorUtils {

    const val UNKNOWN_ERROR_CODE = -1

    @JvmStatic
    fun getErrorCode(error: Throwable): Int = (error as? HttpException)?.code() ?: UNKNOWN_ERROR_CODE

    /** A client error (4xx): the backend judged the capture, so its answer stands as the result. */
    @JvmStatic
    fun isHandledErrorCode(code: Int): Boolean = code in 400..499

    /** Codes the selfie step sets on a face it refuses itself; -2 is a face to ignore. */
    @JvmStatic fun lowScoreErrorCode(): Int = -3
    @JvmStatic fun retryErrorCode(): Int = -4
    @JvmStatic fun extraValidationErrorCode(): Int = -5
    @JvmStatic fun approvalErrorCode(): Int = -6

    /** The code a result reports: the selfie step's own codes and the server's client errors stand, others are unknown. */
    @JvmStatic
    fun mapErrorCode(code: Int): Int = if (code < 0 || isHandledErrorCode(code)) code else UNKNOWN_ERROR_CODE

    /** The error a failed face's code stands for; none for 0. */
    @JvmStatic
    fun errorForCode(code: Int): Throwable? = if (code == 0) null else IllegalStateException("face refused, code " + mapErrorCode(code))

    @JvmStatic
    fun dispatchCall(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any = when (first + second) {
        0 -> getErrorCode(args[0] as Throwable)
        else -> throw IllegalArgumentException("dispatch case " + (first + second))
    }
}
