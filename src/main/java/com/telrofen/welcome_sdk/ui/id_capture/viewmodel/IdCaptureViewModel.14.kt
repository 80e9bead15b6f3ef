package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcherIo: CoroutineDispatcher,
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger
) : ViewModel() {

    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> = camera.frameAnalyzerWrapper
    var documentType: DocumentType = when {
        selectedIdType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        idScan.scanStep == IdScan.ScanStep.BOTH || idScan.scanStep == IdScan.ScanStep.FRONT -> DocumentType.FRONT_ID
        else -> DocumentType.BACK_ID
    }

    private val mutableUiState: MutableStateFlow<CaptureUiState> = MutableStateFlow(
        CaptureUiState.Phase.Loading(
            CaptureUiState(),
            CaptureUiState.CaptureFrameSpec.from(documentType, false)
        )
    )
    val uiState: StateFlow<CaptureUiState> = mutableUiState

    private val throwable = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "finish id scan with error")
    }

    init {
        camera.startCamera(
            IncodeCamera.Config(
                IncodeCameraSelector(IncodeCameraSelector.Facing.BACK)
            )
        )
        // The log prefix is stored encoded and resolved at runtime
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            "",
            22 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 296,
            false,
            5 - (ViewConfiguration.getTouchSlop() shr 8),
            decoded
        )
        Timber.d(StringBuilder(38).append((decoded[0] as String).intern()).append(documentType).toString())
        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (e: Exception) {
                idCaptureRepository.reportTerminalError(e)
                activityActionsHandler.closeScreenAction.invoke()
            }
        }
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.closeScreenAction.invoke()
            }
        } else {
            initRecording()
            // Indirect call through the static dispatcher
            dispatchCall(arrayOf<Any?>(this), 1172702164, -1172702161, System.identityHashCode(this))
            initAudioRecording()
            startOpenTok()
            startModuleFrameAnalysing()
        }
    }

    companion object
}
