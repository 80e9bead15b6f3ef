package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.ErrorGlareStateUpdate
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.ManualCaptureStateUpdater
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.RetakeScanStateReducer
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.ScanIdBackStateReducer
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureUiStateTest {

    private val passport = CaptureUiState.CaptureFrameSpec.from(DocumentType.PASSPORT, true)

    @Test
    fun uploadErrorsOfferRetakeWhileOtherFailuresRetryTheSameUpload() {
        val analyzing = CaptureUiState.AnalyzingDocument(CaptureUiState())

        val glare = CaptureUiState.ErrorThereWasAProblem(
            analyzing, IdCapturePresentableError.from(IdCaptureUploadError.Glare()), analyzing.captureFrameSpec
        )
        assertEquals(CaptureUiState.BottomButton.RetakeScan, glare.bottomButton)
        assertEquals(R.string.onboard_sdk_validation_glare_detected, glare.infoModel?.titleResId)
        assertEquals(R.string.onboard_sdk_validation_glare_detected_hint, glare.infoModel?.subtitleResId)
        assertNull(glare.analyzingDocumentModel)

        val offline = CaptureUiState.ErrorThereWasAProblem(
            analyzing, IdCapturePresentableError.from(IOException("offline")), analyzing.captureFrameSpec
        )
        assertEquals(CaptureUiState.BottomButton.Retry, offline.bottomButton)
        assertEquals(R.string.onboard_sdk_validation_capture_failed_title, offline.infoModel?.titleResId)
    }

    @Test
    fun retakeAndManualCaptureKeepTheDocumentAndBackStartsTheBackSide() {
        val failed = ErrorGlareStateUpdate(CaptureUiState(captureFrameSpec = passport, showLaserAnimation = false))
        assertEquals(R.string.onboard_sdk_id_capture_help_glare_title, failed.suggestionBoxModel?.titleResId)

        val retake = RetakeScanStateReducer(failed)
        assertEquals(passport, retake.captureFrameSpec)
        assertNull(retake.suggestionBoxModel)
        assertTrue(retake.showLaserAnimation)

        val manual = ManualCaptureStateUpdater(failed)
        assertEquals(DocumentType.PASSPORT, manual.captureFrameSpec.documentType)
        assertFalse(manual.captureFrameSpec.vertical)
        assertEquals(CaptureUiState.BottomButton.ManualCapture, manual.bottomButton)
        assertTrue(RetakeScanStateReducer(manual).isManualCapture)

        val back = ScanIdBackStateReducer(CaptureUiState())
        assertEquals(DocumentType.BACK_ID, back.captureFrameSpec.documentType)
        assertTrue(back.transitionToBackIdShown)
    }
}
