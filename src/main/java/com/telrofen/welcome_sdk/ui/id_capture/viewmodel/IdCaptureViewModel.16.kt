package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel(
    internal val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val idCaptureAnalytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var activeJob: Job? = null

    private suspend fun handleAutoCaptureObtained(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        val obtainedMessage = arrayOfNulls<Any>(1)
        decodeString("", 61 - TextUtils.indexOf("", "", 0), obtainedMessage)
        Timber.d(StringBuilder(77).append((obtainedMessage[0] as String).intern()).append(candidate).toString())
        val isVertical = candidate.captureInfo.isVertical == true

        updateOrientation(isVertical)

        captureResultHolder.updateAutoCaptureResultConditionally(candidate)

        val jobMessage = arrayOfNulls<Any>(1)
        decodeText(
            "",
            TextUtils.getOffsetBefore("", 0) + 39,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 291,
            true,
            7 - TextUtils.lastIndexOf("", '0', 0, 0),
            jobMessage
        )
        Timber.d((jobMessage[0] as String).intern())

        // Keeps listening for better capture candidates while the countdown runs
        val betterCaptureJob = viewModelScope.launch(dispatcher) {
            c_2.h(
                incodeCamera.analysisEvents
                    .filter { it is DocumentAnalysisEvent.CaptureCandidate }
                    .map { it as DocumentAnalysisEvent.CaptureCandidate }
            ).collect { newCandidate ->
                if (newCandidate != candidate) {
                    captureResultHolder.updateAutoCaptureResultConditionally(newCandidate)
                }
            }
        }

        for (count in 3 downTo 1) {
            updateUiState { it.copy(countdown = count) }
            delay(500L)
        }

        updateUiState { it.copy(countdown = null) }
        delay(200L)

        betterCaptureJob.cancel()
        betterCaptureJob.join()

        val result = captureResultHolder.getAutoCaptureResult()
        val completionMessage = arrayOfNulls<Any>(1)
        decodeText(
            "",
            44 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            287 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            true,
            23 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            completionMessage
        )
        Timber.d(StringBuilder(60).append((completionMessage[0] as String).intern()).append(result).toString())
        finishCapture()
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        private var firstKeyChar: Char = '\u0000'
        private var secondKeyChar: Char = '\u0000'
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 0
        internal var stateCounter: Int = 0
        internal var stateParity: Int = 0
    }
}
