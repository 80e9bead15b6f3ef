/*
 * Supplies Compose preview tooling with a fixed list of capture screen states, so each one can be
 * rendered on its own. Each state after the first wraps a base state: most wrap a plain default
 * CaptureUiState, while ErrorThereWasAProblem and SuccessfullyProcessedContinue wrap an
 * AnalyzingDocument state. Some variants appear more than once with different arguments, so one
 * screen can be checked in several forms.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview tooling creates this provider itself, so it relies on the no-argument constructor and
 * holds no state beyond the values below.
 */
internal class CaptureUiStatePreviewProvider : PreviewParameterProvider<CaptureUiState> {

    /**
     * All states are built once, when the provider is created, because sequenceOf takes values
     * that already exist; the listed order sets the preview order, e.g. TakingPhoto shows no
     * count, then 3, 2, 1, and AnalyzingDocument shows the default, then BACK_ID, then PASSPORT.
     */
    override val values: Sequence<CaptureUiState> =
        sequenceOf(
            CaptureUiState(),
            CaptureUiState.HelpScreen(
                CaptureUiState()
            ),
            CaptureUiState.TakePhotoManually(
                CaptureUiState(),
            ),
            CaptureUiState.ErrorFillTheFrame(
                CaptureUiState(),
                false
            ),
            CaptureUiState.ErrorMisalignedId(
                CaptureUiState(),
            ),
            CaptureUiState.ErrorBlurryId(
                CaptureUiState(),
            ),
            CaptureUiState.ErrorGlareId(
                CaptureUiState(),
            ),
            CaptureUiState.TakingPhoto(
                CaptureUiState(),
            ),
            CaptureUiState.TakingPhoto(
                CaptureUiState(),
                3
            ),
            CaptureUiState.TakingPhoto(
                CaptureUiState(),
                2
            ),
            CaptureUiState.TakingPhoto(
                CaptureUiState(),
                1
            ),
            CaptureUiState.TakingPhotoFlash(
                CaptureUiState(),
            ),
            CaptureUiState.ShowTheBackOfYourId(
                CaptureUiState(),
            ),
            CaptureUiState.AnalyzingDocument(
                CaptureUiState(),
            ),
            CaptureUiState.AnalyzingDocument(
                CaptureUiState(),
                scanned = DocumentType.BACK_ID
            ),
            CaptureUiState.AnalyzingDocument(
                CaptureUiState(),
                scanned = DocumentType.PASSPORT
            ),
            CaptureUiState.ErrorThereWasAProblem(
                CaptureUiState.AnalyzingDocument(
                    CaptureUiState()
                ),
                IdCapturePresentableError.from(IllegalStateException()),
                CaptureUiState.CaptureFrameSpec.from(
                    DocumentType.FRONT_ID,
                    true,
                )
            ),
            CaptureUiState.SuccessfullyProcessedContinue(
                CaptureUiState.AnalyzingDocument(
                    CaptureUiState(),
                )
            )
        )
}
