/*
 * Names six kinds of submit failure, one of them UNKNOWN.
 */
package com.cylanix.android.awgeolocation.usecases

enum class SubmitFailure {
    UNKNOWN,
    REGION_NOT_SUPPORTED,
    DECRYPTION_FAILED,
    SESSION_MISMATCH,
    USER_NOT_RECOGNISED,
    DATA_NOT_RECOGNISED
}
