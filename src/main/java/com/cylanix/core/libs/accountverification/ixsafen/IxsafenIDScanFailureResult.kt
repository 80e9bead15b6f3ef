/*
 * Failure kinds reported in error JSON; each value string equals its constant name and is what
 * appears as the failure type.
 */
package com.cylanix.core.libs.accountverification.ixsafen

enum class IxsafenIDScanFailureResult(val value: String) {
    UNSUPPORTED_DOCUMENT("UNSUPPORTED_DOCUMENT"),
    USER_EXIT("USER_EXIT"),
    USER_CONSENT_DENIED("USER_CONSENT_DENIED"),
    INVALID_TOKEN("INVALID_TOKEN"),
    INVALID_ISSUING_COUNTRY("INVALID_ISSUING_COUNTRY"),
    INVALID_FACE_CAPTURE("INVALID_FACE_CAPTURE"),
    UNKNOWN_ERROR("UNKNOWN_ERROR")
}
