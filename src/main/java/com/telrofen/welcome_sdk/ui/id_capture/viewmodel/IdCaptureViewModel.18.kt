package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.ui.graphics.r3_2
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.math.sign
import timber.log.Timber

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val analytics: IdCaptureAnalytics,
    internal val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>
) : ViewModel() {

    internal lateinit var documentType: DocumentType

    companion object {
        @JvmStatic
        internal fun onIdScanResult(viewModel: IdCaptureViewModel, result: IdScanResult) {
            dispatch(arrayOf<Any?>(viewModel, result), -580465209, 580465211, System.currentTimeMillis().toInt())
        }
    }

    private fun showAnalyzingState(analyzingFlag: Boolean, graphic: r3_2, loggedFlag: Boolean?) {
        val prefix = arrayOfNulls<Any>(1)
        decodeStringShort("", 54 - SystemClock.uptimeMillis().sign, prefix)
        val minVolume = AudioTrack.getMinVolume()
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            "",
            14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            TextUtils.indexOf("", "", 0) + 285,
            false,
            9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            separator
        )
        Timber.d("${(prefix[0] as String).intern()}$analyzingFlag${(separator[0] as String).intern()}$loggedFlag")
        updateState { state ->
            with(CaptureUiState) {
                state.AnalyzingDocument(
                    documentType = documentType,
                    graphic = graphic,
                    isAnalyzing = analyzingFlag
                )
            }
        }
    }

    private fun runCaptureStep() {
        dispatch(arrayOf<Any?>(this), 1172702164, -1172702161, System.identityHashCode(this))
    }

    private fun isCaptureReady(): Boolean {
        return dispatch(arrayOf<Any?>(this), 1406856476, -1406856471, System.identityHashCode(this)) as Boolean
    }

    private fun handleCaptureError(error: Throwable) {
        dispatch(arrayOf<Any?>(this, error), -1019557208, 1019557212, System.identityHashCode(this))
    }

    private fun updateStateOnUploadSuccess(result: IdScanResult, side: Side) {
        val currentDocumentType = documentType
        val message = arrayOfNulls<Any>(1)
        decodeString(
            "",
            SystemClock.uptimeMillis().sign + 53,
            294 - TextUtils.lastIndexOf("", '0', 0, 0),
            true,
            12 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            message
        )
        Timber.d("${(message[0] as String).intern()}$currentDocumentType")
        frameAnalyzer.setOnFrameCallback(null)
        analytics.sendUploadComplete(documentType)
        if (!result.actualIdType.isSingleSided && !result.skipBackIdCapture) {
            if (documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH) {
                if (Side.BACK != null) {
                    updateState { state ->
                        val processed = with(CaptureUiState) { state.SuccessfullyProcessedScanBack() }
                        val captureFrameSpec = state.captureFrameSpec
                        // The condensed layout uses a fixed frame multiplier
                        val multiplier = if (shouldUseCondenseLayout) 0.85f else state.captureFrameSpec.multiplier
                        processed.copy(captureFrameSpec = captureFrameSpec.copy(multiplier = multiplier))
                    }
                    return
                }
            }
        }
        if (documentType == DocumentType.FRONT_ID && Side.BACK == null) {
            updateState { state ->
                val processed = with(CaptureUiState) { state.SuccessfullyProcessedScanFront() }
                val captureFrameSpec = state.captureFrameSpec
                val multiplier = if (shouldUseCondenseLayout) 0.85f else state.captureFrameSpec.multiplier
                processed.copy(captureFrameSpec = captureFrameSpec.copy(multiplier = multiplier))
            }
            return
        }
        updateState { state ->
            val processed = with(CaptureUiState) { state.SuccessfullyProcessedContinue() }
            val captureFrameSpec = state.captureFrameSpec
            val multiplier = if (shouldUseCondenseLayout) 0.85f else state.captureFrameSpec.multiplier
            processed.copy(captureFrameSpec = captureFrameSpec.copy(multiplier = multiplier))
        }
    }
}
