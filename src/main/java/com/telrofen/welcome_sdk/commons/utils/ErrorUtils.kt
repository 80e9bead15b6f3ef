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

    @JvmStatic
    fun dispatchCall(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any = when (first + second) {
        0 -> getErrorCode(args[0] as Throwable)
        else -> throw IllegalArgumentException("dispatch case " + (first + second))
    }
}
