package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R

/**
 * An error of the capture as the screen shows it: a title, an optional hint and the button that gets the
 * user out of it (take the photo again, or retry the same upload).
 */
class IdCapturePresentableError(
    @StringRes val titleResId: Int,
    @StringRes val hintResId: Int?,
    val button: CaptureUiState.BottomButton,
    override val cause: Throwable,
) : Throwable(cause) {

    companion object {
        fun from(error: Throwable): IdCapturePresentableError {
            val retake = CaptureUiState.BottomButton.RetakeScan
            return when (error) {
                is IdCaptureUploadError.Glare -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, retake, error
                )
                is IdCaptureUploadError.Blur -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, retake, error
                )
                is IdCaptureUploadError.Shadow -> IdCapturePresentableError(R.string.onboard_sdk_validation_shadow_failed, null, retake, error)
                is IdCaptureUploadError.Readability -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, retake, error
                )
                is IdCaptureUploadError.UnacceptableId -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, retake, error
                )
                is IdCaptureUploadError.NoDocumentDetected -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_no_document_detected_title, null, retake, error
                )
                is IdCaptureUploadError.WrongSide -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_classification_failed, null, retake, error
                )
                // Anything else (no network, a server error) did not judge the photo: the same upload is retried.
                else -> IdCapturePresentableError(
                    R.string.onboard_sdk_validation_capture_failed_title, null, CaptureUiState.BottomButton.Retry, error
                )
            }
        }
    }
}
