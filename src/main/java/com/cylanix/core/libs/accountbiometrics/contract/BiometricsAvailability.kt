package com.cylanix.core.libs.accountbiometrics.contract

enum class BiometricsAvailability {
    DATA,
    NO_DATA,
    NOT_ENROLLED,
    NOT_SUPPORTED
}
