package com.cylanix.core.libs.accountverification.incode

/**
 * value becomes the JSON "type" string of a failure.
 */
enum class IncodeIDScanFailureResult(val value: String) {
    INVALID_TOKEN("INVALID_TOKEN"),
    INVALID_API_URL("INVALID_API_URL"),
    USER_EXIT("USER_EXIT"),
    UNKNOWN_ERROR("UNKNOWN_ERROR")
}
