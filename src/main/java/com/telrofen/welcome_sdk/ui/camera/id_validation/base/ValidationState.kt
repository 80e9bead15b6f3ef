package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** What the ID detector reports for the current frame of the validation camera. */
enum class ValidationState {
    ID_PROCESSING_TOO_SMALL_ID_DETECTED,
    ID_PROCESSING_TOO_LARGE_ID_DETECTED,
    ID_PROCESSING_BLURRED,
    ID_PROCESSING_GLARE_DETECTED,
    ID_FRONT_BACK_ID_DETECTED,
    ID_BACK_FRONT_ID_DETECTED,
}
