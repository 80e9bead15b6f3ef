package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.CoroutineScope

/**
 * Runs injection detection for the captured document and then stores and uploads the image,
 * tagging it as a manual or automatic capture.
 */
internal class DocumentUploadAction(
    private val viewModel: IdCaptureViewModel,
    private val captured: Bitmap,
) : suspend (CoroutineScope) -> IdScanResult {

    override suspend fun invoke(coroutineScope: CoroutineScope): IdScanResult {
        viewModel.performInjectionDetection(coroutineScope)
        val captureType = if (viewModel.captureResultHolder.isManualCapture) CaptureType.MANUAL else CaptureType.AUTOMATIC
        return viewModel.idCaptureRepository.storeAndUpload(
            viewModel.selectedIdType,
            viewModel.documentType,
            captureType,
            captured,
        )
    }
}
