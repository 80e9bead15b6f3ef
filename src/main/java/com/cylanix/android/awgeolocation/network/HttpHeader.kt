/*
 * Keeps HTTP header names as compile-time constants for use in request and response code.
 */
package com.cylanix.android.awgeolocation.network

object HttpHeader {
    const val Authorization = "Authorization"
    const val ContentType = "Content-Type"
    const val WWWAuthenticate = "WWW-Authenticate"
    const val AuthToken = "X-Auth-Token"
    const val Connection = "Connection"
}
