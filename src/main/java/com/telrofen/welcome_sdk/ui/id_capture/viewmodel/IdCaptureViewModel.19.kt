package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class IdCaptureViewModel(
    idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val dispatcher: CoroutineDispatcher,
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>
) : ViewModel() {

    lateinit var documentType: DocumentType

    val lastSelectedIdType = idType

    private val captureResultHolder = CaptureResultHolder()

    // Zooms the camera in, analyzes one zoomed frame and reports it, then restores the zoom.
    private suspend fun performInjectionDetection(scope: CoroutineScope) {
        if (!incodeCamera.zoomCameraToMax()) {
            val args = arrayOfNulls<Any>(1)
            decodeString(
                "",
                30 - ExpandableListView.getPackedPositionChild(0L),
                298 - TextUtils.indexOf("", "", 0),
                true,
                16 - TextUtils.lastIndexOf("", '0', 0),
                args
            )
            Timber.d((args[0] as String).intern())
            return
        }
        val onBitmapCallback = frameAnalyzerWrapper.onBitmapCallback
        val zoomedCapture = channelFlow {
            val delay = idCaptureRepository.zoomOperationDelayMs
            delay(delay)
            frameAnalyzerWrapper.onBitmapCallback = { runBlocking { send(it) } }
            awaitClose { frameAnalyzerWrapper.onBitmapCallback = null }
        }.first()
        val restoreZoom = scope.launch {
            incodeCamera.resetCameraZoom()
            val delay = idCaptureRepository.zoomOperationDelayMs
            delay(delay)
        }
        val event = frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(zoomedCapture)
        val frameSource =
            if (documentType == DocumentType.BACK_ID) ZoomFrameSource.BACK_ID else ZoomFrameSource.FRONT_ID

        idCaptureRepository.sendZoomedFrameIfNeeded(frameSource, zoomedCapture)

        handleDocumentAnalysisEvent(event)

        zoomedCapture.recycle()
        frameAnalyzerWrapper.onBitmapCallback = onBitmapCallback
        restoreZoom.join()
    }
}
