package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import retrofit2.HttpException

/** The request failed because the device has no network (ConnectivityInterceptor). */
fun Throwable.isNoConnectivityException() = this is NoConnectivityException

/** The backend answered with the HTTP status [code]. */
fun Throwable.isHttpError(code: Int) = this is HttpException && code() == code

/** The backend rejected the request as malformed (HTTP 400). */
fun Throwable.isBadRequestError() = isHttpError(400)
