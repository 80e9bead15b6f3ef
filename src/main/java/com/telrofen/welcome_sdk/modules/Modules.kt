package com.telrofen.welcome_sdk.modules

/** Steps a workflow can hold. */
enum class Modules {
    INTRO,
    ID,
    PROCESS_ID,
    DOCUMENT_CAPTURE,
    SELFIE,
    FACE_MATCH,
    VIDEO_ONBOARDING,
    ACCEPT_VIDEO_SELFIE,
    QR_SCAN,
    AE_SIGNATURE,
    ANTIFRAUD,
    NAME,
    USER_CONSENT,
    ML_CONSENT,
    BIOMETRIC_CONSENT,
    CURP_VALIDATION,
    TAX_ID_VALIDATION,
    GOVERNMENT_VALIDATION,
    CUSTOM_WATCHLIST,
    EMAIL_ADDRESS,
    GEOLOCATION,
    SIGNATURE_FORM,
    ID_INFO
}
