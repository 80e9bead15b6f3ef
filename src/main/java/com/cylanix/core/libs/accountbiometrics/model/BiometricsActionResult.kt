package com.cylanix.core.libs.accountbiometrics.model

enum class BiometricsActionResult(val raw: String) {
    SUCCESS("success"),
    CANCELLED("cancelled"),
    FAILURE("failure")
}
