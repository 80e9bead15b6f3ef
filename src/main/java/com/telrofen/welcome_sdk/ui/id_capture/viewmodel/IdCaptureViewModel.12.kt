package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.Process
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class IdCaptureViewModel : ViewModel() {

    val state: StateFlow<CaptureUiState>

    fun onEvent(event: IdCaptureUiEvent) {
        analytics.handleCaptureUiEvent(event)
        when (event) {
            IdCaptureUiEvent.HelpClicked -> onHelpClicked()
            IdCaptureUiEvent.HelpCloseClicked -> onHelpCloseClicked()
            IdCaptureUiEvent.HelpScanClicked -> onHelpScanClicked()
            IdCaptureUiEvent.HelpManualScanClicked -> onHelpManualScanClicked()
            IdCaptureUiEvent.ManualCaptureClicked ->
                dispatchCall(arrayOf<Any?>(this), -1769830496, 1769830496, System.identityHashCode(this))
            IdCaptureUiEvent.ContinueClicked ->
                dispatchCall(arrayOf<Any?>(this), 1627192209, -1627192208, System.identityHashCode(this))
            IdCaptureUiEvent.RetakeScanClicked -> onRetakeScanClicked()
            IdCaptureUiEvent.ScanTheBackClicked -> onScanTheBackClicked()
            IdCaptureUiEvent.ScanTheFrontClicked -> onScanTheFrontClicked()
            IdCaptureUiEvent.RetryClicked -> onRetryClicked()
            is IdCaptureUiEvent.SmallScreenDeviceDetected -> onSmallScreenDeviceDetected()
            else -> {}
        }
    }

    private suspend fun switchOrientationIfNeeded(vertical: Boolean): Boolean {
        val firstMessage = arrayOfNulls<Any>(1)
        decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 18, firstMessage)
        Timber.d("${(firstMessage[0] as String).intern()}$vertical")

        if (_state.value.captureFrameSpec.vertical == vertical) return false

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val secondMessage = arrayOfNulls<Any>(1)
        decodeString(
            "",
            23 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            secondMessage,
        )
        Timber.d("${(secondMessage[0] as String).intern()}$vertical")
        updateState {
            CaptureUiState.withCaptureFrameSpec(
                it,
                CaptureUiState.CaptureFrameSpec.from(
                    documentType,
                    vertical,
                )
            )
        }

        // Give the switched layout time to settle before continuing
        delay(1500)

        return true
    }

    companion object {
        private var stringKey: Char = '\u0000'
    }

    internal var captureStarted: Boolean = false
    internal var captureCompleted: Boolean = false
    private val _state: MutableStateFlow<CaptureUiState>
    private val idScan: IdScan
    private val camera: IncodeCamera<DocumentAnalysisEvent>
    private val screenRecordingInitializer: ScreenRecordingInitializer
    internal val idType: IdScan.IdType
    internal val repository: IdCaptureRepository
    internal val activityActionsHandler: ActivityActionsHandler
    internal val frameLogger: IdCaptureFrameLogger
    internal val analytics: IdCaptureAnalytics
    internal val openTokBinder: OpenTokBinder

}
