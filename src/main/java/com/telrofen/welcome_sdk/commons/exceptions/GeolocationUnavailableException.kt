package com.telrofen.welcome_sdk.commons.exceptions

/** The device can't give a location: no location provider, or none found one. */
class GeolocationUnavailableException : Exception("Location unavailable")
