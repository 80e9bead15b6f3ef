/*
 * Wraps an analyzer event flow so each collection routes events through
 * ProcessAnalyzerCapturesCollector, which forwards an event only while the view model's
 * shouldProcessAnalyzerEvents() returns true.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessAnalyzerCapturesFlow(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
): Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        flow.collect(ProcessAnalyzerCapturesCollector(collector, model))
    }
}
