package com.telrofen.welcome_sdk

/** Screens of the SDK, as its events and the screen holder name them. */
enum class ScreenName {
    UNUSED,
    INTRO,
    VALIDATION,
    ID_SUMMARY,
    QR_TUTORIAL,
    DOCUMENT_CAPTURE_TUTORIAL,
    FRONT_ID_CAMERA_CAPTURE,
    BACK_ID_CAMERA_CAPTURE,
    PASSPORT_CAMERA_CAPTURE,
    DOCUMENT_CAMERA_CAPTURE,
    FRONT_ID_HELP,
    BACK_ID_HELP,
    DOCUMENT_HELP,
    SELFIE_CAMERA_CAPTURE,
    ACCEPT_VIDEO_SELFIE,
    VIDEO_SELFIE_VIDEO_UPLOAD
}
