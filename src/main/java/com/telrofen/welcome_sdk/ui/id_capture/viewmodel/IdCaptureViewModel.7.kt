package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.s1_2

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var captureJob: s1_2? = null

    /** Routes through the shared member dispatcher. */
    private fun runDispatched() {
        dispatchMember(arrayOf<Any?>(this), -1769830496, 1769830496, System.identityHashCode(this))
    }

    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCaptureMode) {
                updateUiStateToManualCapture()
            } else {
                updateUiState { CaptureUiState() }
            }
        }
        val next = branchCounter + 121
        branchState = next % 128
        if (next % 2 != 0) {
            return
        }
        // An even counter deliberately ends in an ArithmeticException
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 39 / 0
    }

    private fun updateUiStateToManualCapture() {
        val before = branchState + 25
        branchCounter = before % 128
        updateUiState { it.copy(isManualCapture = true) }
        val after = branchCounter + 37
        branchState = after % 128
    }

    @Suppress("UNCHECKED_CAST")
    private fun documentAnalysisEvents(): Flow<DocumentAnalysisEvent> =
        dispatchMember(arrayOf<Any?>(this), -1252506668, 1252506674, System.identityHashCode(this)) as Flow<DocumentAnalysisEvent>

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeKeyFirst = '\u0000'
        private var decodeKeySecond = '\u0000'
        private var decodeRoundIn = 0
        private var decodeRoundOut = 0

        // Branch counters shared by the class's methods
        internal var branchCounter = 0
        internal var branchState = 0

        internal fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 197
        }
    }
}
