package com.telrofen.welcome_sdk.results

/** Outcome of the geolocation step: the address and coordinates found, or the error. */
class GeolocationResult(
    val resultCode: ResultCode,
    val error: Throwable? = null,
    val location: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
