package com.telrofen.welcome_sdk.data.remote.errors

/** The backend found no face in the scan it was sent. */
class ScanFacesNotFoundServerError : Exception()
