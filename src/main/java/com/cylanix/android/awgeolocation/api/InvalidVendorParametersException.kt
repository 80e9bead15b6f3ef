package com.cylanix.android.awgeolocation.api

/**
 * Represents an error condition where the vendor parameters were invalid.
 */
class InvalidVendorParametersException(message: String) : Exception(message)
