package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the frame taken by hand as the side's capture and uploads it. */
internal class ManualCaptureCollector(private val viewModel: IdCaptureViewModel) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        viewModel.captureResultHolder.manualCapture = value
        viewModel.startDocumentUpload()
    }
}
