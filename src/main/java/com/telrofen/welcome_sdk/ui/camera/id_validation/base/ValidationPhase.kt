package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The step of the document validation flow. */
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_FRONT_FALLBACK,
    SCAN_ID_BACK,
    SCAN_PASSPORT,
    SCAN_DOCUMENT,
}
