package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** A title, an optional subtitle and an icon shown over the camera. */
data class InfoModel(@StringRes val titleResId: Int, @StringRes val subtitleResId: Int? = null, @DrawableRes val iconResId: Int? = null)

/** A hint on how to take a better photo (blur, glare, darkness, alignment). */
data class SuggestionBoxModel(@StringRes val titleResId: Int, @StringRes val subtitleResId: Int, @DrawableRes val iconResId: Int)

/** The "analyzing" dialog shown while the capture uploads; progress runs from 0 to 1. */
data class AnalyzingDocumentModel(@StringRes val titleResId: Int, val progress: Float = 0f)

/**
 * What the ID capture screen shows. The states of the capture flow are built by the companion's functions,
 * each from the state before it.
 */
data class CaptureUiState(
    val captureFrameSpec: CaptureFrameSpec = CaptureFrameSpec.from(DocumentType.FRONT_ID, false),
    val showCameraPreview: Boolean = true,
    val showCaptureFrame: Boolean = true,
    val captureFrameBorderColor: Color = Color.White,
    val captureFrameImage: ImageBitmap? = null,
    val previewFrameImage: ImageBitmap? = null,
    val showCaptureFrameFlash: Boolean = false,
    val showLaserAnimation: Boolean = true,
    val showFillTheFrameAnimation: Boolean = false,
    val delayFillTheFrameAnimation: Boolean = false,
    val shooterCounterValue: Int? = null,
    val infoModel: InfoModel? = null,
    val suggestionBoxModel: SuggestionBoxModel? = null,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val bottomButton: BottomButton? = null,
    val bottomButtonEnabled: Boolean = true,
    val showHelpButton: Boolean = true,
    val showHelpDialog: Boolean = false,
    val transitionToBackIdShown: Boolean = false,
    val showLoader: Boolean = false,
    val errorMessage: DocumentAnalysisEvent.Error? = null,
    val presentableError: IdCapturePresentableError? = null,
    val isManualCapture: Boolean = false,
) {
    enum class BottomButton { ManualCapture, ScanTheFront, ScanTheBack, Continue, RetakeScan, Retry }

    /** The capture frame: which document it is cut for, its orientation and its size factor. */
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
        val multiplier: Float = 1f,
        val condensedLayout: Boolean = false,
    ) {
        /** The document's width over its height: an ID-1 card, or an ID-3 passport page. */
        val ratio: Float get() = if (documentType == DocumentType.PASSPORT) 1.42f else 1.586f

        companion object {
            fun from(documentType: DocumentType, vertical: Boolean) = CaptureFrameSpec(documentType, vertical)
        }
    }

    object Phase {
        fun Loading(state: CaptureUiState, captureFrameSpec: CaptureFrameSpec) =
            state.copy(captureFrameSpec = captureFrameSpec, showLoader = true, showLaserAnimation = false, bottomButton = null)
    }

    companion object {
        private fun scanning(prev: CaptureUiState, spec: CaptureFrameSpec = prev.captureFrameSpec) =
            CaptureUiState(captureFrameSpec = spec, isManualCapture = prev.isManualCapture)

        fun withCaptureFrameSpec(state: CaptureUiState, spec: CaptureFrameSpec) = state.copy(captureFrameSpec = spec)

        fun Init(prev: CaptureUiState) = scanning(prev)

        fun HelpScreen(prev: CaptureUiState) = prev.copy(showHelpDialog = true)

        fun TakePhotoManually(prev: CaptureUiState) = prev.TakePhotoManually(prev.captureFrameSpec)

        fun CaptureUiState.TakePhotoManually(spec: CaptureFrameSpec) =
            scanning(this, spec).copy(isManualCapture = true, showLaserAnimation = false, bottomButton = BottomButton.ManualCapture)

        fun ErrorFillTheFrame(prev: CaptureUiState, delayed: Boolean) =
            prev.copy(showFillTheFrameAnimation = true, delayFillTheFrameAnimation = delayed, suggestionBoxModel = null)

        fun ErrorMisalignedId(prev: CaptureUiState) = prev.withSuggestion(
            R.string.onboard_sdk_id_capture_help_align_title, R.string.onboard_sdk_id_capture_help_align_subtitle, R.drawable.onboard_sdk_id_capture_help_align
        )

        fun ErrorBlurryId(prev: CaptureUiState) = prev.withSuggestion(
            R.string.onboard_sdk_id_capture_help_blur_title, R.string.onboard_sdk_id_capture_help_blur_subtitle, R.drawable.onboard_sdk_id_capture_help_blur
        )

        fun ErrorGlareId(prev: CaptureUiState) = prev.withSuggestion(
            R.string.onboard_sdk_id_capture_help_glare_title, R.string.onboard_sdk_id_capture_help_glare_subtitle, R.drawable.onboard_sdk_id_capture_help_glare
        )

        fun ErrorTooDark(prev: CaptureUiState) = prev.withSuggestion(
            R.string.onboard_sdk_id_capture_help_darkness_title, R.string.onboard_sdk_id_capture_help_darkness_subtitle, R.drawable.onboard_sdk_id_capture_help_dark
        )

        private fun CaptureUiState.withSuggestion(title: Int, subtitle: Int, icon: Int) =
            copy(suggestionBoxModel = SuggestionBoxModel(title, subtitle, icon), showFillTheFrameAnimation = false)

        fun TakingPhoto(prev: CaptureUiState, counter: Int? = null) = prev.copy(
            shooterCounterValue = counter, suggestionBoxModel = null, showFillTheFrameAnimation = false,
            showLaserAnimation = false, bottomButton = null, showHelpButton = false,
        )

        fun TakingPhotoFlash(prev: CaptureUiState) = TakingPhoto(prev).copy(showCaptureFrameFlash = true)

        fun ShowTheBackOfYourId(prev: CaptureUiState) = scanning(prev, CaptureFrameSpec.from(DocumentType.BACK_ID, false)).copy(
            transitionToBackIdShown = true, infoModel = InfoModel(R.string.onboard_sdk_id_capture_show_the_back),
        )

        fun AnalyzingDocument(prev: CaptureUiState, scanned: DocumentType? = null) = prev.copy(
            analyzingDocumentModel = AnalyzingDocumentModel(
                when (scanned ?: prev.captureFrameSpec.documentType) {
                    DocumentType.BACK_ID -> R.string.onboard_sdk_validation_back_id_validated
                    DocumentType.PASSPORT -> R.string.onboard_sdk_validation_passport_validated
                    else -> R.string.onboard_sdk_validation_on_server_in_progress
                }
            ),
            shooterCounterValue = null, showCaptureFrameFlash = false, suggestionBoxModel = null, infoModel = null,
            showLaserAnimation = false, bottomButton = null, showHelpButton = false,
        )

        @JvmName("analyzingDocumentOf")
        fun CaptureUiState.AnalyzingDocument() = AnalyzingDocument(this)

        fun ErrorThereWasAProblem(
            restoredState: CaptureUiState,
            presentableError: IdCapturePresentableError,
            captureFrameSpec: CaptureFrameSpec,
        ) = restoredState.copy(
            captureFrameSpec = captureFrameSpec, presentableError = presentableError, analyzingDocumentModel = null,
            infoModel = InfoModel(presentableError.titleResId, presentableError.hintResId, R.drawable.onboard_sdk_ic_failure),
            bottomButton = presentableError.button, showLoader = false, showLaserAnimation = false, showHelpButton = true,
        )

        private fun processed(prev: CaptureUiState, title: Int, button: BottomButton) = prev.copy(
            analyzingDocumentModel = null, infoModel = InfoModel(title, iconResId = R.drawable.onboard_sdk_ic_success),
            bottomButton = button, showLaserAnimation = false, showHelpButton = false,
        )

        fun SuccessfullyProcessedContinue(prev: CaptureUiState) =
            processed(prev, R.string.onboard_sdk_validation_front_id_scan_success, BottomButton.Continue)

        @JvmName("successfullyProcessedContinueOf")
        fun CaptureUiState.SuccessfullyProcessedContinue() = SuccessfullyProcessedContinue(this)

        fun CaptureUiState.SuccessfullyProcessedScanBack() =
            processed(this, R.string.onboard_sdk_validation_front_id_validated, BottomButton.ScanTheBack)

        fun CaptureUiState.SuccessfullyProcessedScanFront() =
            processed(this, R.string.onboard_sdk_validation_back_id_validated, BottomButton.ScanTheFront)
    }
}
