package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class IdCaptureViewModel : ViewModel() {

    internal val repository: IdCaptureRepository
    private val camera: IncodeCamera<DocumentAnalysisEvent>
    private val screenRecorder: ScreenRecordingInitializer
    internal val idType: IdScan.IdType
    private val idScan: IdScan
    internal val openTokBinder: OpenTokBinder
    private val captureState: StateFlow<CaptureUiState>

    private fun handleScanIdFrontClick() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
        // Advances the branch counter; the parity result is not used.
        val next = branchCounter + 55
        branchState = next % 128
        val parity = next % 2
    }

    // Routes this instance through the shared static dispatcher.
    private fun runDispatchedAction() {
        dispatch(arrayOf<Any?>(this), 1627192209, -1627192208, System.identityHashCode(this))
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var stringSeed = 0
        private var stringKey: Char = '\u0000'
        private var decodeCounter = 0
        private var decodeParity = 0
        internal var branchCounter = 0
        internal var branchState = 0
    }
}
