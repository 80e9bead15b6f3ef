package com.cylanix.android.awgeolocation.geocomply

/**
 * TRUE and FALSE are outcomes here, not a Boolean; NA and MULTIPLE are neither.
 */
enum class LocationRetryStatus {
    NA, // No status. Error occured before attempting licensing and location fixing.
    TRUE, // Location fixing satisfied retry logic.
    FALSE, // Location fixing failed retry logic and returned error immediately.
    MULTIPLE // Location fixing failed retry logic after multiple attempts.
}
