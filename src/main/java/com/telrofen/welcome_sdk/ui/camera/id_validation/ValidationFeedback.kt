package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.R

/**
 * What a document scan tells the user about the document shown to the camera: the message and icon the capture screen
 * shows, the text read out by the screen reader, whether a newer message may replace it, and whether it stays or hides
 * after [delayMillis].
 */
enum class ValidationFeedback(
    val messageResId: Int = 0,
    val drawableResId: Int = 0,
    val voiceOverMessageResId: Int = messageResId,
    val isCancelable: Boolean = true,
    val isPersistent: Boolean = false,
    val delayMillis: Long = 2000L,
) {
    ID_MISMATCH,
    LOW_SCORE,
    COMPARE_FAILED,
    ID_FOUND(R.string.onboard_sdk_validation_voice_over_autocapture_capturing, R.drawable.onboard_sdk_ic_feedback),
    PASSPORT_FOUND(R.string.onboard_sdk_validation_voice_over_autocapture_capturing, R.drawable.onboard_sdk_ic_feedback),
    ID_FRONT_CAPTURED(R.string.onboard_sdk_validation_front_id_scan_success, R.drawable.onboard_sdk_ic_feedback, isCancelable = false),
    ID_BACK_CAPTURED(R.string.onboard_sdk_validation_back_id_scan_success, R.drawable.onboard_sdk_ic_feedback, isCancelable = false),
    PASSPORT_BACK_CAPTURED(R.string.onboard_sdk_validation_front_id_scan_success, R.drawable.onboard_sdk_ic_feedback, isCancelable = false),
    PASSPORT_PAGE_CAPTURED(R.string.onboard_sdk_validation_front_id_scan_success, R.drawable.onboard_sdk_ic_feedback, isCancelable = false),
    SKIP_PHASE(R.string.onboard_sdk_validation_classification_failed, R.drawable.onboard_sdk_ic_feedback),
    UPLOAD_STARTED(R.string.onboard_sdk_validation_on_server_in_progress, R.drawable.onboard_sdk_ic_feedback, isCancelable = false, isPersistent = true),
    DETECTED_IDEAL(
        R.string.onboard_sdk_validation_voice_over_autocapture_capturing,
        R.drawable.onboard_sdk_ic_feedback,
        R.string.onboard_sdk_validation_voice_over_autocapture_capturing,
    ),
    ID_CAPTURE_HINT(R.string.onboard_sdk_validation_show_front_secondary_text, R.drawable.onboard_sdk_ic_feedback),
    PASSPORT_CAPTURE_HINT(R.string.onboard_sdk_validation_show_front_secondary_text, R.drawable.onboard_sdk_ic_feedback),
}
