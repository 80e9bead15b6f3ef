package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher,
    private val uiState: MutableStateFlow<CaptureUiState>,
    private val exceptionHandler: CoroutineExceptionHandler
) : ViewModel() {

    internal fun switchToManualCapture() {
        viewModelScope.launch {
            // the analytics events are only sent when not yet in manual capture mode
            if (!isManualCaptureMode) {
                isManualCaptureMode = true
                analytics.storeEventValue(
                    if (documentType == DocumentType.BACK_ID)
                        Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                    else
                        Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                )
                analytics.sendSwitchToManualEvent(
                    documentType, idScan.getIdCategory(),
                    if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
                )
            }
            updateUiStateToManualCapture()
        }
    }

    /**
     * Processes the captures of the document analyzer on the dispatcher.
     */
    private fun processAnalyzerCaptures() {
        viewModelScope.launch(dispatcher) {
            c_2.h(
                documentAnalyzerEvents()
                    .filterIsInstance<DocumentAnalysisEvent.OnDocumentCaptured>()
            )
                .filter { !isManualCaptureMode }
                .collect {
                    isManualCaptureMode = false
                }
        }
    }
}
