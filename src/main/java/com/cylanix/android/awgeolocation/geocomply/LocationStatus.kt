package com.cylanix.android.awgeolocation.geocomply

/**
 * Current status of GeoComply library.
 *
 * @property [status] The status of the GeoComply library.
 */
enum class LocationStatus(val status: String) {
    /** User is not signed in to Sportsbook App. */
    LOGGED_OUT("logged out"),
    /** GeoComply is in the midst of fixing a location. */
    IN_PROGRESS("location verifying"),
    /** Location hasn't been verified. It could be from a security or exception error. */
    NOT_VERIFIED("location not verified"),
    /** Location has been verified and fixed. */
    VERIFIED("location verified"),
    /** A non-security or non-exception error has occurred. */
    ERROR("location error");
}
