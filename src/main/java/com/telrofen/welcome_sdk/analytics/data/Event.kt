package com.telrofen.welcome_sdk.analytics.data

/** An event of the SDK's screens, reported to the backend under its value. */
enum class Event(val value: String) {
    BACK_ID_ATTEMPT_FAILED("backIdAttemptFailed"),
    CLOSE_INTRO("closeIntro"),
    CLOSE_NEED_HELP_BACK_ID("closeNeedHelpBackId"),
    CLOSE_NEED_HELP_BACK_SECOND_ID("closeNeedHelpBackSecondId"),
    CLOSE_NEED_HELP_DOCUMENT_VALIDATION("closeNeedHelpDocumentValidation"),
    CLOSE_NEED_HELP_FRONT_ID("closeNeedHelpFrontId"),
    CLOSE_NEED_HELP_FRONT_SECOND_ID("closeNeedHelpFrontSecondId"),
    DOCUMENT_ATTEMPT_FAILED("documentAttemptFailed"),
    FRONT_ID_ATTEMPT_FAILED("frontIdAttemptFailed"),
    INTRO("intro"),
    LOCAL_LIVENESS_FAILED("localLivenessFailed"),
    NEED_HELP_BACK_ID("needHelpBackId"),
    NEED_HELP_BACK_SECOND_ID("needHelpBackSecondId"),
    NEED_HELP_DOCUMENT_VALIDATION("needHelpDocumentValidation"),
    NEED_HELP_FRONT_ID("needHelpFrontId"),
    NEED_HELP_FRONT_SECOND_ID("needHelpFrontSecondId"),
    ON_CREATE("onCreate"),
    ON_DESTROY("onDestroy"),
    ON_PAUSE("onPause"),
    ON_RESUME("onResume"),
    ON_START("onStart"),
    ON_STOP("onStop"),
    SDK_INFO("sdkInfo"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_ID("switchToManualCaptureBackId"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_ID("switchToManualCaptureFrontId"),
    SWITCH_TO_MANUAL_CAPTURE_SELFIE("switchToManualCaptureSelfie"),
    VIDEO_SELFIE_VIDEO_UPLOADED("videoSelfieVideoUploaded"),
    VIDEO_SELFIE_VIDEO_UPLOAD_ERROR("videoSelfieVideoUploadError"),
    CONTINUE("continue");
}
