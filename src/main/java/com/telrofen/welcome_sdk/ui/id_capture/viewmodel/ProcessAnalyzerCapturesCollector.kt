package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes an analyzer event downstream only while the view model accepts analyzer events.
internal class ProcessAnalyzerCapturesCollector<T>(
    private val downstream: FlowCollector<T>,
    private val model: IdCaptureViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as DocumentAnalysisEvent).let {
                model.shouldProcessAnalyzerEvents()
            }) {
            downstream.emit(value)
        }
    }
}
