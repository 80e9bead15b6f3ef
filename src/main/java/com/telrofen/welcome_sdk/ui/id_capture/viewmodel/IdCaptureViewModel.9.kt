package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    @JvmField internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    @JvmField internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    @JvmField internal val frameLogger: IdCaptureFrameLogger,
) : ViewModel() {

    @JvmField
    internal var captureFlag: Boolean = false

    // Switches to the back side, updates the UI, waits briefly and then starts the next capture.
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID
            updateUiState { it.copy(isLoading = true) }
            delay(1500L)
            proceedWithNextSideCapture()
        }

        // Opaque branch: throws when the derived counter is odd.
        val step = branchSeed + 63
        branchState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedKey: Int = 0
        private var cipherChar: Char = '\u0000'
        private var decodeParity: Int = 0
        private var decodeStep: Int = 0

        @JvmStatic
        internal var branchState: Int = 0

        @JvmStatic
        internal var branchSeed: Int = 0
    }
}
