package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.s1_2

class IdCaptureViewModel : ViewModel() {

    /**
     * Null means no job is held.
     */
    private var uploadJob: s1_2? = null
    private var timerJob: s1_2? = null
    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before first use.
     */
    private lateinit var dispatcherIo: CoroutineDispatcher
    lateinit var documentType: DocumentType

    companion object{
        /**
         * Companion fields belong to the class, not to an instance, so both counters are shared by
         * every IdCaptureViewModel and keep their values after any one of them is cleared. Both
         * start at 0.
         */
        @JvmStatic var sequenceCounter = 0
        @JvmStatic var lastSequence = 0
    }

    private lateinit var incodeCamera: IncodeCamera<DocumentAnalysisEvent>

    internal lateinit var captureResultHolder: CaptureResultHolder

    internal lateinit var selectedIdType: IdScan.IdType

    internal lateinit var openTokBinder: OpenTokBinder

    lateinit var frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    internal lateinit var frameLogger: IdCaptureFrameLogger
    internal lateinit var analytics: IdCaptureAnalytics
    private lateinit var idScan: IdScan
    var isManualCaptureMode = false

    var shouldUseCondenseLayout = false
    internal lateinit var idCaptureRepository: IdCaptureRepository

    private lateinit var exceptionHandler: CoroutineExceptionHandler
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer

}
