/*
 * Runs a document-capture screen. The view model starts the back camera, collects analyzer events,
 * counts down when a capture candidate arrives, and then uploads the chosen image. Each step is
 * published as a CaptureUiState through one MutableStateFlow. Every write to that flow goes
 * through updateState, which also pauses or resumes frame processing based on isIdle and reports
 * the transition to analytics. UI events enter through onEvent; some handlers and the init block
 * reach their targets only through the companion's dispatch. Capture, expiry and analytics each
 * keep their own Job, so starting one again cancels the earlier run.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer.ScreenRecordingInitState
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.decodeString
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.decodeString as decodeText
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * dispatcherIo defaults to Dispatchers.IO. It is the context for analyzer collection, the expiry
 * timer, the first-classification logger and the upload itself. captureResultHolder defaults to a
 * fresh CaptureResultHolder, so each view model owns its own stored capture results.
 */
internal class IdCaptureViewModel(
    val idCaptureRepository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,
    val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    val analytics: IdCaptureAnalytics,
    val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    val openTokBinder: OpenTokBinder,
    val frameLogger: IdCaptureFrameLogger
) : ViewModel() {
    // These come first: the init block at the end of the class reads them.
    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> = camera.frameAnalyzerWrapper
    /**
     * For a passport the result is PASSPORT whatever the scan step is. Otherwise BOTH or FRONT
     * gives FRONT_ID and any other step gives BACK_ID. For example, IdType.ID with ScanStep.BACK
     * starts as BACK_ID. It is a var: the back and front click handlers reassign it before the
     * next side is captured.
     */
    var documentType: DocumentType = when {
        selectedIdType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        idScan.scanStep == IdScan.ScanStep.BOTH || idScan.scanStep == IdScan.ScanStep.FRONT -> DocumentType.FRONT_ID
        else -> DocumentType.BACK_ID
    }

    /**
     * The first state is Loading, with a frame spec built for the initial documentType and a
     * non-vertical orientation.
     */
    private val _uiState: MutableStateFlow<CaptureUiState> = MutableStateFlow(
        CaptureUiState.Phase.Loading(
            CaptureUiState(),
            CaptureUiState.CaptureFrameSpec.from(documentType, false)
        )
    )

    /**
     * Only logs an uncaught coroutine failure at error level; it changes no state.
     */
    private val throwable = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "finish id scan with error")
    }




    /**
     * True from startCapture until stopCapture. The private setter limits writes to this class;
     * outside readers see it through the companion's dispatch, whose case 5 returns it.
     */
    var isCapturing: Boolean = false

        private set

    var isDocumentCaptured: Boolean = false

    /**
     * Holds the first-classification collector, so that a second call can cancel it before
     * starting a new one.
     */
    private var analysisJob: Job? = null

    private var expirationJob: Job? = null


    /**
     * A read-only view of _uiState for the UI; the property state further down exposes the same
     * flow a second time.
     */
    val uiState: StateFlow<CaptureUiState> = _uiState

    /**
     * Used by the capture, upload and manual-capture coroutines, so that their failures reach
     * ErrorHandler through handleError instead of crashing the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    /**
     * Opening the help dialog makes isIdle return true, so updateState pauses image processing
     * while the dialog is visible.
     */
    private fun handleHelpClick() {
        viewModelScope.launch {
            updateState {
                it.copy(showHelpDialog = true)
            }
        }
    }

    /**
     * Starts the logging of the first classification results; called only after recording and
     * streaming setup has succeeded.
     */
    private fun sendAnalyticsEventForFirstClassification() {
        analysisJob?.cancel()

        // Replaces any earlier collector, so repeated calls never leave two onResult listeners
        // logging at once.
        analysisJob = viewModelScope
            .launch(dispatcherIo) {
                // For each classification in a result, frameLogger receives the document type
                // string, the bottom row and the confidence. The cancel call follows the logging
                // of that result.
                frameAnalyzer
                    .onResult {
                        it.classification.forEach { classification ->
                            frameLogger.onClassificationProcessingCompleted(
                                documentType.type,
                                classification.bottomRow,
                                classification.confidence
                            )
                        }
                        this.cancel()
                    }
            }
    }

    // Audio is only needed while the screen is recorded or a video session is connected.
    private fun isAudioStreamingNeeded(): Boolean {
        // With no screen recording and no connected video session, no audio is needed, whatever
        // the configuration says.
        if (!screenRecordingInitializer.isRecording() && !openTokBinder.isConnected()) {
            return false
        }
        // With recording or a session active, the answer is the configured stream-audio flag. When
        // that flag is off, setupRecordingAndStreaming never asks for the microphone.
        return idScan.isStreamAudioEnabled
    }

    /**
     * The expiry timer is cancelled before collection stops, so a timer tick cannot switch the UI
     * to manual capture after capture has ended.
     */
    private fun stopCaptureAndTimer() {
        cancelAutoCaptureExpirationTimer()
        stopCapture()
    }

    /**
     * startCapture cancels its previous job itself, so calling this again never stacks a second
     * collector.
     */
    private fun restartCapture() {
        startCapture()
    }

    // Members the pieces call and none of them held, written from their callers.
    private val _displayState = MutableSharedFlow<IdCaptureState>(extraBufferCapacity = 1)
    /**
     * elapsedRealtime timestamp of the current auto-capture window. It stays 0 until
     * resetAutoCaptureExpirationTimer stamps it.
     */
    private var autoCaptureStartedAt = 0L
    /**
     * The comparison is strict. With a start at 10_000 ms, the value 40_000 gives a difference of
     * 30_000, which is not expired, while 40_001 is. elapsedRealtime is monotonic, so changes to
     * the wall clock do not affect it.
     */
    private val isAutoCaptureExpired: Boolean
        get() = SystemClock.elapsedRealtime() - autoCaptureStartedAt > AUTO_CAPTURE_TIMEOUT_MS

    /**
     * Cancels only expirationTimerJob; expirationJob is not touched here.
     */
    private fun cancelAutoCaptureExpirationTimer() {
        expirationTimerJob?.cancel()
    }

    /**
     * Cancelling first keeps one timer at a time. The fresh timestamp means every call to
     * startAutoCaptureExpirationTimer begins a full 30-second window.
     */
    private fun resetAutoCaptureExpirationTimer() {
        cancelAutoCaptureExpirationTimer()
        autoCaptureStartedAt = SystemClock.elapsedRealtime()
    }

    /** Collects the analyzer's events while they are wanted; a capture candidate starts the countdown of the automatic capture. */
    private fun startCapture() {
        // Only one collector may feed handleAutoCaptureObtained, so any previous job is cancelled
        // before the flag is raised and the new one starts.
        captureJob?.cancel()
        isCapturing = true
        captureJob = viewModelScope.launch(dispatcherIo + exceptionHandler) {
            // Only CaptureCandidate events reach the handler. Because collect suspends inside
            // handleAutoCaptureObtained, the next candidate waits until the countdown ends and the
            // upload has been launched.
            ProcessAnalyzerCapturesFlow(documentAnalysisEvents(), this@IdCaptureViewModel)
                .filterIsInstance<DocumentAnalysisEvent.CaptureCandidate>()
                .collect { handleAutoCaptureObtained(it) }
        }
    }

    /**
     * Cancelling a null job is skipped by the safe call, so stopCapture is safe to call before any
     * capture has started.
     */
    private fun stopCapture() {
        captureJob?.cancel()
        isCapturing = false
    }

    /**
     * The Init state is rebuilt with a non-vertical frame spec for the current documentType.
     * Callers must therefore set documentType before calling this.
     */
    private suspend fun startNextSideCapture() {
        updateState { CaptureUiState.Init(it.copy(captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(documentType, false))) }
        restartCapture()
    }

    /**
     * Passes the scope's context to ErrorHandler together with the failure, so the handler can act
     * within the same coroutine context.
     */
    private fun handleError(error: Throwable) = ErrorHandler(this).handleException(viewModelScope.coroutineContext, error)

    /**
     * Launched on viewModelScope, so callers on any thread can report an error; ShowErrorState
     * builds the resulting UI state.
     */
    internal fun showError(error: Throwable) {
        viewModelScope.launch { updateUiState(ShowErrorState(error, this@IdCaptureViewModel)) }
    }

    /**
     * coroutineScope does not return until every child that ManualCaptureClickAction launches has
     * finished, and a child's failure propagates to the caller.
     */
    private suspend fun captureManually() = coroutineScope { ManualCaptureClickAction(this@IdCaptureViewModel).invoke(this) }



    private var uploadJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Set by switchToManualCapture. handleRetakeScanClick reads it to decide between a
     * manual-capture state and a fresh default state.
     */
    var isManualCaptureMode = false

    /**
     * Set when a small screen is reported. It takes effect at the next updateStateOnUploadSuccess,
     * which then uses a 0.85 frame multiplier.
     */
    var shouldUseCondenseLayout = false





    /**
     * Returns false only when no bottom button is shown, the help dialog is closed, the camera
     * preview is visible and no loader is up. Its result pauses frame processing in
     * trackUiStateChange, gates shouldProcessAnalyzerEvents and filters the companion's event
     * flow.
     */
    private fun isIdle(): Boolean {
        val value = uiState.value
        if (value.bottomButton == null && !value.showHelpDialog) {
            // stateIndex and branchIndex live in the companion, so every instance shares and
            // advances the same counters. The parity of the sum picks the path taken next.
            val p = stateIndex + 119
            branchIndex = p % 128
            if (p % 2 != 0) {
                value.showCameraPreview
                throw NullPointerException()
            }
            // This is the single busy combination; any other state skips this block and reaches
            // the final return.
            if (value.showCameraPreview && !value.showLoader) {
                val q = stateIndex + 39
                branchIndex = q % 128
                if (q % 2 == 0) {
                    return false
                }
                throw NullPointerException()
            }
        }
        return true
    }

    /**
     * Closing the dialog can turn isIdle false again, so updateState resumes frame processing.
     */
    private fun startHandleCloseClick() {
        viewModelScope.launch {
            updateUiState { copy(showHelpDialog = false) }
        }
        val r = branchIndex + 73
        stateIndex = r % 128
    }




    /**
     * Camera setup is asynchronous, so this waits for the first terminal camera state; any state
     * after that first match is ignored.
     */
    private fun setupStreamingAndRecording() {
        viewModelScope.launch(dispatcherIo) {
            // Wait until the camera is either ready or has failed
            val cameraState = camera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            // An Initialized camera carries what the video capture needs. An Error is reported as
            // terminal and recording is never set up.
            when (cameraState) {
                is IncodeCameraState.Initialized -> {
                    setupRecordingAndStreaming(cameraState)
                }
                is IncodeCameraState.Error -> idCaptureRepository.reportTerminalError(cameraState.exception)
                else -> Unit
            }
        }
    }




    internal var isActive: Boolean = false

    private fun markActive() {
        isActive = true
    }

    /**
     * Handles the help panel's "let's scan" click: prepares the scan and then
     * updates the UI state from a coroutine.
     */
    private fun handleHelpLetsScanClick() {
        // Capture restarts before the state coroutine is launched, so analyzer collection resumes
        // at once. The new Init state drops the loader, the dialog and any error message.
        restartCapture()
        // Init wraps the current state, so fields such as the frame spec carry over while the
        // three listed fields are reset.
        viewModelScope.launch {
            updateUiState {
                CaptureUiState.Init(this).copy(
                    showLoader = false,
                    showHelpDialog = false,
                    errorMessage = null,
                )
            }
        }
    }

    /**
     * Shows at most one analyzer error per call. Errors that arrive while the help dialog is open
     * are dropped, and conflate keeps only the newest one while the collector is busy.
     */
    private fun processAnalyzerErrors() {
        // A local captured by the collector, so the flag belongs to this collection and resets
        // only if the method runs again.
        var showError = true

        viewModelScope.launch(dispatcherIo) {
            // Wait before listening for analyzer errors
            delay(1500L)

            (
                documentAnalysisEvents()
                    .filter { it is DocumentAnalysisEvent.Error }
                    .map { it as DocumentAnalysisEvent.Error }
            ).conflate()
                .filter { !uiState.value.showHelpDialog }
                .collect { error ->
                    if (showError) {
                        // Once an error has reached the UI, the flag stays false, and later errors
                        // leave errorMessage as it is.
                        showError = false
                        updateUiState { copy(errorMessage = error) }
                    }
                }
        }
    }



    private var autoCaptureJob: Job? = null
    /**
     * Kept so that cancelAutoCaptureExpirationTimer can stop the timer started below.
     */
    private var expirationTimerJob: Job? = null

    /**
     * After a reset, listens for non-manual auto-capture frame and cancel events. A frame event
     * after the 30-second window switches the UI to manual capture and ends the timer. A cancel
     * event emits Initial on _displayState.
     */
    private fun startAutoCaptureExpirationTimer() {
        resetAutoCaptureExpirationTimer()
        expirationTimerJob = viewModelScope.launch(dispatcherIo) {
            val message = arrayOfNulls<Any>(1)
            // The decoder writes its text into the one-element array, which the next line reads
            // back as a String.
            AutoCaptureExpirationTimerStrings.decodeString(
                -181339122 - (ViewConfiguration.getTouchSlop() shr 8),
                (KeyEvent.normalizeMetaState(0) + 127).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 30,
                Color.blue(0) - 2041557938,
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                message
            )
            Timber.d((message[0] as String).intern())
            // Event values stored by earlier analytics.storeEventValue calls are cleared before
            // this timer begins listening.
            analytics.clearEventValues()
            (
                documentAnalysisEvents()
                    // only the auto-capture frame and cancel events drive the timer
                    .filter {
                        ((it is QualityEstimator.DocumentAutomaticCaptureFrameEvent && it.frameEvent == DocumentQuality.BLANK_FRAME_EVENT)
                                || (it is QualityEstimator.DocumentAutomaticCaptureCanceledEvent))
                                && !it.isManual
                    }
            ).distinctUntilChanged()
                .collect {
                    // distinctUntilChanged collapses consecutive equal events, so the expiry check
                    // runs only when an event differs from the one before it.
                    when (it) {
                        is QualityEstimator.DocumentAutomaticCaptureFrameEvent -> {
                            // cancel() ends this timer's coroutine, so the manual-capture switch
                            // happens at most once per timer start.
                            if (isAutoCaptureExpired) {
                                updateUiState(ManualCaptureStateUpdater)
                                cancel()
                            }
                        }

                        is QualityEstimator.DocumentAutomaticCaptureCanceledEvent -> {
                            // tryEmit never suspends. The flow has no replay, so this emission is
                            // lost when nothing is subscribed.
                            _displayState.tryEmit(IdCaptureState.Initial)
                        }

                        else -> { /* do nothing */
                        }
                    }
                }
        }
    }

    // Decodes the timer's log text from obfuscated tables; helper methods are looked up
    // reflectively and cached in LayoutInfo.
    private object AutoCaptureExpirationTimerStrings {
        private const val KEY = -0x205a47064f314643L

        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var methodNameSeed = 115
        private var encodedChars: ShortArray? = null
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var stepCounter = 0
        private var stepFlag = 1
        private var offsetKey = -1174291889
        private var lengthKey = -1328629344
        private var appendKey = -916387250

        /**
         * Builds a string into out[0]. It first asks a reflectively found method for a length;
         * when that returns -1, the length is read from the encoded tables instead. Each further
         * char is the previous char plus the table value shifted by shift and xored with mask.
         */
        fun decodeString(offset: Int, shift: Short, lengthSeed: Int, appendSeed: Int, mask: Byte, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                val cache = LayoutInfo.methodCache
                var method = cache[827391089]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val threadTime1 = SystemClock.currentThreadTimeMillis()
                    val type = LayoutInfo.loadClass(
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 13123).toChar(),
                        (if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1) + 3427,
                        TextUtils.getTrimmedLength("") + 46
                    ) as Class<*>
                    method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[827391089] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag is 1 only on the -1 path. It also shifts the start index computed further down
            // by one.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    stepFlag = (stepCounter + 97) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        stepCounter = (stepFlag + 119) % 128
                        val encoded = bytes[index]
                        val value = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            val cache = LayoutInfo.methodCache
                            var method = cache[1227501767]
                            if (method == null) {
                                method = (LayoutInfo.loadClass(
                                    (44463 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    283 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    55 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1227501767] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        val cache = LayoutInfo.methodCache
                        var method = cache[827391089]
                        if (method == null) {
                            val type = LayoutInfo.loadClass(
                                (ExpandableListView.getPackedPositionType(0L) + 13124).toChar(),
                                3427 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 46
                            ) as Class<*>
                            method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[827391089] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor KEY).toInt().toByte() +
                            (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encodedChars!![offset + (offsetKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                            (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                    stepCounter = (stepFlag + 71) % 128
                }
            }
            // A length of zero or less skips decoding, so out[0] receives an empty builder.
            if (length > 0) {
                // The table is read backwards from this index, because state.index is decremented
                // after every read.
                state.index = offset + length - 2 + (offsetKey.toLong() xor KEY).toInt() + flag
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendKey
                    args[1] = appendSeed
                    args[0] = state
                    val cache = LayoutInfo.methodCache
                    var method = cache[760354285]
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val type = LayoutInfo.loadClass(
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 4350).toChar(),
                            TextUtils.indexOf("", '0', 0) + 881,
                            66 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[760354285] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes chooses between the byte table and the char table for every char that
                // follows.
                val useBytes = bytes != null
                state.position = 1
                // position starts at 1 because the first char was already appended from the
                // reflective call above.
                while (state.position < length) {
                    val step = stepCounter + 117
                    stepFlag = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (!useBytes) {
                        // Reads the char table and moves the index one step back; the char is kept
                        // as a running sum over the previous char.
                        val value = (encodedChars!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The array slot is the result channel; callers read out[0] and cast it to String.
            out[0] = builder.toString()
        }

        /**
         * Builds a name as a running sum over methodNameBytes, starting from shift * 3 + 103, with
         * count * 4 + 1 bytes.
         */
        private fun decodeMethodName(shift: Short, start: Int, count: Byte, out: Array<Any?>) {
            var position = start + 4
            var value = shift * 3 + 103
            // With count 0, as in the only call here, the buffer holds one byte, and the loop
            // stores the start value and returns without reading the table.
            val size = count * 4 + 1
            val source = methodNameBytes
            val decoded = ByteArray(size)
            val last = size - 1
            if (source == null) {
                value = position + last
            }
            var index = 0
            while (true) {
                position++
                decoded[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes a high byte of 0, so each byte becomes one
                    // char in the range 0–255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                index++
                value += source!![position]
            }
        }
    }



    /**
     * The collector launched by startCapture; startCapture and stopCapture both cancel it.
     */
    private var captureJob: Job? = null

    /** Routes through the shared member dispatcherIo. */
    private fun runDispatched() {
        // Passes this view model as the only argument; the selector comes from the two constants
        // and the identity hash.
        dispatch(arrayOf<Any?>(this), -1769830496, 1769830496, System.identityHashCode(this))
    }

    /**
     * Discards the stored results, then either restores the manual-capture flag or resets the
     * whole UI to a default CaptureUiState.
     */
    private fun handleRetakeScanClick() {
        viewModelScope.launch {
            // After clearing, containsAutoCaptureResult no longer blocks
            // shouldProcessAnalyzerEvents, so new results can be stored.
            captureResultHolder.clear()
            // In manual mode only the isManualCapture flag is set on the current state; in
            // automatic mode every field returns to its default.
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

    /**
     * Sets isManualCapture on a copy of the current state; every other field keeps its value.
     */
    private fun updateUiStateToManualCapture() {
        val before = branchState + 25
        branchCounter = before % 128
        updateUiState { copy(isManualCapture = true) }
        val after = branchCounter + 37
        branchState = after % 128
    }

    /**
     * The cast to Flow is unchecked for its type argument; a non-Flow result from dispatch fails
     * here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun documentAnalysisEvents(): Flow<DocumentAnalysisEvent> =
        dispatch(arrayOf<Any?>(this), -1252506668, 1252506674, System.identityHashCode(this)) as Flow<DocumentAnalysisEvent>



    private var job: Job? = null

    /**
     * Takes the captured image, shows the analyzing state, logs the final frame
     * and uploads the image in the background before handing the scan result on.
     */
    fun startDocumentUpload() {
        // The steps run in order: stop the expiry timer, take the captured bitmap, re-analyze it
        // in manual mode, show the analyzing state, log the final frame, and upload on the IO
        // dispatcher. While the upload runs, a progress animation plays; the result is then handed
        // on through onIdScanResult.
        viewModelScope.launch(exceptionHandler) {
            cancelAutoCaptureExpirationTimer()
            // Called again when RetryClicked fires, so a retry reuses the bitmap already held by
            // captureResultHolder.
            val capturedBitmap = captureResultHolder.getCaptureRequired()
            // In manual mode the stored bitmap is analyzed on every call. With no inner analyzer
            // the result is null, which counts as a manual-capture error below.
            if (captureResultHolder.isManualCapture) {
                captureResultHolder.manualCaptureResult =
                    frameAnalyzer.frameAnalyzer?.processBitmap(capturedBitmap)
            }

            // A manual capture whose analysis returns an Error event, or null, sets the flag to
            // true. An automatic capture always leaves it false.
            val isManualCaptureError = captureResultHolder.isManualCapture &&
                captureResultHolder.manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidate

            // The second call, with true, supplies the image shown during analysis, which can
            // differ from the bitmap that is uploaded.
            val analyzedBitmap = captureResultHolder.getCaptureRequired(true)

            // The comparison with true turns a missing auto result or a null isVertical into
            // false, as happens in manual mode.
            val isVertical = captureResultHolder.autoCaptureResult?.captureInfo?.isVertical == true

            // Both flags are only logged there; the state is built from documentType and the
            // image.
            showAnalyzingState(isManualCaptureError, analyzedBitmap.asImageBitmap(), isVertical)

            // requireNotNull builds its message only when the value is missing. The thrown
            // IllegalArgumentException then reaches exceptionHandler.
            frameLogger.addFrameLogAndSendConditionally(
                documentType,
                requireNotNull(captureResultHolder.captureInfo()) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    decodeString("", if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1).intern()
                },
                requireNotNull(captureResultHolder.finalEvent()) {
                    decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern()
                }
            )

            // The async runs as a child of this launch, so an upload failure cancels the launch
            // and ends up in exceptionHandler as well as in await.
            val job = async(dispatcherIo, block = DocumentUploadAction(this@IdCaptureViewModel, capturedBitmap))
            // Returns only once the Deferred is no longer active, so the await that follows
            // finishes at once or rethrows.
            simulateAnalyzingAnimationProgress(job)
            // The result is handed on through onIdScanResult, which sends this view model and the
            // result to dispatch.
            val result = job.await()
            // onIdScanResult passes the current time as the third selector argument, unlike the
            // other dispatch calls, which pass the identity hash.
            onIdScanResult(this@IdCaptureViewModel, result)
        }
    }



    @JvmField
    internal var captureFlag: Boolean = false

    // Switches to the back side, updates the UI, waits briefly and then starts the next capture.
    private fun handleScanIdBackClick() {
        viewModelScope.launch {
            // Set before proceedWithNextSideCapture, because startNextSideCapture builds the new
            // frame spec from documentType.
            documentType = DocumentType.BACK_ID
            // The loader stays up for the 1.5 s delay; the Init state built next replaces it.
            updateUiState { copy(showLoader = true) }
            delay(1500L)
            proceedWithNextSideCapture()
        }

        // Opaque branch: throws when the derived counter is even.
        val step = branchSeed + 63
        branchState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }




    /**
     * Unlike the back click, this path shows no loader and does not wait before capturing again.
     */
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

    // Routes this instance through the shared static dispatcherIo.
    private fun runDispatchedAction() {
        dispatch(arrayOf<Any?>(this), 1627192209, -1627192208, System.identityHashCode(this))
    }



    /**
     * The mode flag is switched on before the analytics calls, so a second call sends no further
     * switch events and only reapplies the UI flag.
     */
    internal fun switchToManualCapture() {
        viewModelScope.launch {
            // the analytics events are only sent when not yet in manual capture mode
            if (!isManualCaptureMode) {
                isManualCaptureMode = true
                // BACK_ID stores the back event; FRONT_ID and PASSPORT both store the front event.
                analytics.storeEventValue(
                    if (documentType == DocumentType.BACK_ID)
                        Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                    else
                        Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                )
                // The id type is PASSPORT only for a passport document; for example, BACK_ID
                // reports IdType.ID.
                analytics.sendSwitchToManualEvent(
                    documentType, idScan.getIdCategory(),
                    if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
                )
            }
            // Runs even when manual mode was already on, so the UI flag is always set.
            updateUiStateToManualCapture()
        }
    }

    /**
     * Processes the captures of the document analyzer on the dispatcherIo.
     */
    private fun processAnalyzerCaptures() {
        // Only OnDocumentCaptured events received outside manual mode reach collect, and conflate
        // keeps just the newest while collect is busy.
        viewModelScope.launch(dispatcherIo) {
            (
                documentAnalysisEvents()
                    .filterIsInstance<DocumentAnalysisEvent.OnDocumentCaptured>()
            ).conflate()
                .filter { !isManualCaptureMode }
                .collect {
                    isManualCaptureMode = false
                }
        }
    }



    /**
     * The same flow as uiState; simulateAnalyzingAnimationProgress reads its current value through
     * this name.
     */
    val state: StateFlow<CaptureUiState> = _uiState

    /**
     * Analytics sees every event first, including those the when below ignores.
     */
    fun onEvent(event: IdCaptureUiEvent) {
        // The call comes before any handler runs, so analytics records the event even if a handler
        // throws.
        analytics.handleCaptureUiEvent(event)
        when (event) {
            IdCaptureUiEvent.HelpClicked -> handleHelpClick()
            IdCaptureUiEvent.HelpCloseClicked -> startHandleCloseClick()
            IdCaptureUiEvent.HelpScanClicked -> handleHelpLetsScanClick()
            IdCaptureUiEvent.HelpManualScanClicked -> switchToManualCapture()
            // Two of these events reach their handlers only through dispatch, with the view model
            // as the sole argument.
            IdCaptureUiEvent.ManualCaptureClicked ->
                dispatch(arrayOf<Any?>(this), -1769830496, 1769830496, System.identityHashCode(this))
            IdCaptureUiEvent.ContinueClicked ->
                dispatch(arrayOf<Any?>(this), 1627192209, -1627192208, System.identityHashCode(this))
            IdCaptureUiEvent.RetakeScanClicked -> handleRetakeScanClick()
            IdCaptureUiEvent.ScanTheBackClicked -> handleScanIdBackClick()
            IdCaptureUiEvent.ScanTheFrontClicked -> handleScanIdFrontClick()
            // Starts a new upload from the stored capture instead of capturing a new image.
            IdCaptureUiEvent.RetryClicked -> startDocumentUpload()
            is IdCaptureUiEvent.SmallScreenDeviceDetected -> shouldUseCondenseLayout = true
            else -> {}
        }
    }

    /**
     * Returns false and changes nothing when the current spec already has the requested
     * orientation. Otherwise it rebuilds the spec and waits 1.5 s. For example, a horizontal spec
     * with a vertical candidate delays the countdown by 1.5 s.
     */
    private suspend fun switchOrientationIfNeeded(vertical: Boolean): Boolean {
        val firstMessage = arrayOfNulls<Any>(1)
        decipherString("", ExpandableListView.getPackedPositionGroup(0L) + 18, firstMessage)
        Timber.d("${(firstMessage[0] as String).intern()}$vertical")

        // This early return skips both the state change and the delay, so a matching orientation
        // adds no wait.
        if (_uiState.value.captureFrameSpec.vertical == vertical) return false

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val secondMessage = arrayOfNulls<Any>(1)
        decipherString(
            "",
            23 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            secondMessage,
        )
        Timber.d("${(secondMessage[0] as String).intern()}$vertical")
        // The frame spec is rebuilt for the same documentType, so only the orientation changes.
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

    internal var captureStarted: Boolean = false
    internal var captureCompleted: Boolean = false




    /**
     * Runs on the main dispatcher. It settles microphone permission first, then screen recording,
     * then the video session. The expiry timer and classification logging start only when no
     * rejection has closed the screen first.
     */
    private suspend fun setupRecordingAndStreaming(initialized: IncodeCameraState.Initialized) {
        withContext(Dispatchers.Main) {
            // The prompt appears only when audio is needed and not yet granted; otherwise setup
            // goes straight to screen recording.
            if (isAudioStreamingNeeded() && !audioPermissionHandler.isGranted) {
                audioPermissionHandler.requestPermission()
                // Waits for the user's answer to the microphone permission request
                val audioState = audioPermissionHandler.state
                    .filter { state -> state != AudioPermissionState.Idle }
                    .first()
                // A rejected microphone ends the screen only when recording is mandatory;
                // otherwise setup continues without audio.
                if (audioState == AudioPermissionState.Rejected && idCaptureRepository.isRecordingMandatory()) {
                    idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                    activityActionsHandler.closeScreenAction()
                    return@withContext
                }
            }
            // initialize emits Idle until the user answers, so first skips Idle and waits for the
            // decision.
            val recordingInitState = screenRecordingInitializer
                .initialize(idScan.isStreamAudioEnabled)
                .first { state -> state != ScreenRecordingInitState.Idle }
            // A rejection ends the screen before the timer or the classification logging has
            // started.
            if (recordingInitState == ScreenRecordingInitState.Rejected) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction()
                return@withContext
            } else {
                // Session setup runs on dispatcherIo so that it does not block the main dispatcher
                // this method is in.
                val openTokStatus = withContext(dispatcherIo) {
                    openTokBinder.initializeSession()
                }
                // A rejected session skips only the video binding; the timer and the analytics
                // below still start.
                if (openTokStatus != OpenTokBinder.OpenTokSessionInitResult.Rejected) {
                    val cameraXVideoCapture = CameraXVideoCapture(
                        initialized,
                        camera.config.analyzerFormat
                    )
                    openTokBinder.bindVideoCapture(
                        frameProvider = cameraXVideoCapture,
                        microphoneEnabled = idScan.isStreamAudioEnabled
                    )
                    // Forwards every analyzed camera frame to the streaming video capture
                    frameAnalyzer.setOnFrameCallback {
                        // Frames reach the video capture until updateStateOnUploadSuccess clears
                        // this callback with null.
                        cameraXVideoCapture.passFrame(it)
                    }
                }
            }
            // Starts only after recording is ready, so the 30-second window does not count time
            // spent in permission dialogs.
            startAutoCaptureExpirationTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }



    internal var isProceedingToSideCapture: Boolean = false

    // Drops the stored capture result and starts capturing the next side.
    private suspend fun proceedWithNextSideCapture() {
        // The flag is cleared first, so any reader sees that the proceeding step has been handled.
        isProceedingToSideCapture = false
        // Clearing before the next capture lets shouldProcessAnalyzerEvents accept results for the
        // new side.
        captureResultHolder.clear()
        startNextSideCapture()
    }



    private var activeJob: Job? = null

    /**
     * Handles one candidate: adjust the orientation, store the candidate, then count 3, 2, 1 at
     * 500 ms each, which is 1.5 s. The counter is then cleared, and 200 ms later the upload
     * starts. Throughout that time, a side job passes every other candidate to the holder, so the
     * upload uses whatever result is stored at the end.
     */
    private suspend fun handleAutoCaptureObtained(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        val obtainedMessage = arrayOfNulls<Any>(1)
        decipherString("", 61 - TextUtils.indexOf("", "", 0), obtainedMessage)
        Timber.d(StringBuilder(77).append((obtainedMessage[0] as String).intern()).append(candidate).toString())
        // Compared with true because isVertical may be null; a null reads as horizontal.
        val isVertical = candidate.captureInfo.isVertical == true

        // The returned Boolean is not used here; only the possible 1.5 s delay matters before
        // storing.
        switchOrientationIfNeeded(isVertical)

        // The first candidate passes through the same conditional update as the later ones
        // collected below.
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
        val betterCaptureJob = viewModelScope.launch(dispatcherIo) {
            (
                camera.analysisEvents
                    .filter { it is DocumentAnalysisEvent.CaptureCandidate }
                    .map { it as DocumentAnalysisEvent.CaptureCandidate }
            ).conflate().collect { newCandidate ->
                if (newCandidate != candidate) {
                    // The side job reads camera.analysisEvents directly, so the isIdle filter does
                    // not apply to it. The candidate that started the countdown is skipped here.
                    captureResultHolder.updateAutoCaptureResultConditionally(newCandidate)
                }
            }
        }

        // Three steps of 500 ms each; the UI shows each value before the wait.
        for (count in 3 downTo 1) {
            updateUiState { copy(shooterCounterValue = count) }
            delay(500L)
        }

        // Clearing the counter hides it; the 200 ms pause that follows brings the total countdown
        // to 1.7 s.
        updateUiState { copy(shooterCounterValue = null) }
        delay(200L)

        // join waits until the collector has really stopped, so no late update can change
        // autoCaptureResult after it is read below.
        betterCaptureJob.cancel()
        betterCaptureJob.join()

        // Read only for the log line; startDocumentUpload reads the holder again itself.
        val result = captureResultHolder.autoCaptureResult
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
        // startDocumentUpload launches its own coroutine, so this returns at once and the capture
        // collector resumes.
        startDocumentUpload()
    }



    private var scanJob: Job? = null


    // Advances the analysing progress while the result is still pending, then completes it.
    private suspend fun simulateAnalyzingAnimationProgress(scope: Deferred<IdScanResult>) {
        var currentProgress = 0f
        val progressIncrement = 0.05f

        // isActive on a Deferred turns false once it completes, fails or is cancelled, which ends
        // the loop.
        while (scope.isActive) {
            // Capped at 1, so a long upload stays at 100% until the loop ends.
            currentProgress = (currentProgress + progressIncrement).coerceAtMost(1f)
            updateState { state ->
                state.copy(
                    analyzingDocumentModel = this@IdCaptureViewModel.state.value.analyzingDocumentModel?.copy(
                        progress = currentProgress
                    )
                )
            }

            // Simulate animation time
            val delayMillis = if (currentProgress > 0.6f) {
                // Simulate slow animation after reaching 60%
                (currentProgress * 2000f).toLong() + 1000L
            } else {
                // Normal fast progress
                300L
            }

            delay(delayMillis)
        }

        // Ensure we set to 100% at the end
        updateState { state ->
            state.copy(
                analyzingDocumentModel = this@IdCaptureViewModel.state.value.analyzingDocumentModel?.copy(
                    progress = 1f
                )
            )
        }
        // The last wait delays the return, and with it the result handling in startDocumentUpload,
        // by 300 ms after 100% is shown.
        delay(300L)
    }

    /**
     * Each state change pauses frame processing while the screen is idle and resumes it while
     * busy, and then lets analytics compare the old and new states.
     */
    private fun trackUiStateChange(old: CaptureUiState, new: CaptureUiState) {
        // isIdle reads uiState, which already holds the new state when this runs.
        frameAnalyzer.pauseImageProcessing(isIdle())
        analytics.trackUIStateUpdateIfNeeded(old, new)
    }

    // The state changes written as CaptureUiState.copy(...) go through updateState.
    internal fun updateUiState(update: CaptureUiState.() -> CaptureUiState) = updateState(update)

    /**
     * Every write to _uiState passes here, so frame pausing and analytics always follow the latest
     * change.
     */
    private fun updateState(update: (CaptureUiState) -> CaptureUiState) {
        val oldState = _uiState.value
        // MutableStateFlow.update applies the lambda with compare-and-set and may run it more than
        // once under contention, so the lambdas must have no side effects.
        _uiState.update(update)
        val newState = _uiState.value
        // oldState and newState are read around the update, so the transition handed to analytics
        // covers exactly this change.
        trackUiStateChange(oldState, newState)
    }

    /**
     * Cancels scanJob only when one is set.
     */
    private fun cancelScanJob() {
        scanJob?.let { job ->
            job.cancel()
        }
    }

    /**
     * Marks the capture complete in the repository before closing the screen.
     */
    private fun finishCapture(model: IdCaptureViewModel) = with(model) {
        idCaptureRepository.completeIdCapture()
        activityActionsHandler.closeScreenAction()
    }





    /**
     * The two flags only feed the log line; the new state is built from documentType and the
     * captured image.
     */
    private fun showAnalyzingState(analyzingFlag: Boolean, graphic: ImageBitmap, loggedFlag: Boolean?) {
        val prefix = arrayOfNulls<Any>(1)
        decipherString("", 54 - SystemClock.uptimeMillis().sign, prefix)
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
        // AnalyzingDocument wraps the current state, and the captured image replaces the frame
        // image on a copy of it.
        updateState { state ->
            CaptureUiState.AnalyzingDocument(state, documentType).copy(captureFrameImage = graphic)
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

    /**
     * Stops frame forwarding, reports the upload, and then picks the next state: a prompt for the
     * back side, a prompt for the front side, or continue. Each state keeps the current frame
     * spec, with its multiplier forced to 0.85 on condensed layouts.
     */
    private fun updateStateOnUploadSuccess(result: IdScanResult, side: Side?) {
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
        // Clears the callback set in setupRecordingAndStreaming, so frames no longer reach the
        // video capture.
        frameAnalyzer.setOnFrameCallback(null)
        analytics.sendUploadComplete(documentType)
        // A result that skips the back side never reaches the back prompt.
        if (!result.skipBackIdCapture) {
            if (documentType != DocumentType.BACK_ID && idScan.scanStep == IdScan.ScanStep.BOTH) {
                if (side != Side.BACK) {
                    updateState { state ->
                        val processed = with(CaptureUiState) { state.SuccessfullyProcessedScanBack() }
                        val captureFrameSpec = state.captureFrameSpec
                        // The condensed layout uses a fixed frame multiplier
                        val multiplier = if (shouldUseCondenseLayout) 0.85f else state.captureFrameSpec.multiplier
                        // On a condensed layout the multiplier becomes 0.85, whatever it was
                        // before; for example, 1.0 becomes 0.85.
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
        // Continue is the fallback when neither prompt state has been returned, such as after a
        // back side, a passport or a front-only scan.
        updateState { state ->
            val processed = with(CaptureUiState) { state.SuccessfullyProcessedContinue() }
            val captureFrameSpec = state.captureFrameSpec
            val multiplier = if (shouldUseCondenseLayout) 0.85f else state.captureFrameSpec.multiplier
            processed.copy(captureFrameSpec = captureFrameSpec.copy(multiplier = multiplier))
        }
    }




    /**
     * Holds the id type chosen at construction; documentType can change later, but this value
     * stays the same.
     */
    val lastSelectedIdType = selectedIdType


    // Zooms the camera in, analyzes one zoomed frame and reports it, then restores the zoom.
    internal suspend fun performInjectionDetection(scope: CoroutineScope) {
        // Zooms in, analyzes one zoomed frame, reports it, and restores both the zoom and the
        // previous bitmap callback. When zooming fails, it only logs and returns.
        if (!camera.zoomCameraToMax()) {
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
        // The current bitmap callback is saved so that it can be restored in the finally block
        // below.
        val onBitmapCallback = frameAnalyzer.onBitmapCallback
        // The channelFlow installs a temporary callback after the configured zoom delay. first()
        // takes one bitmap and cancels the flow, and awaitClose then sets the callback to null.
        val zoomedCapture = channelFlow {
            val delay = idCaptureRepository.zoomOperationDelayMs
            delay(delay)
            // runBlocking bridges the non-suspending callback into send and blocks the callback's
            // thread until the channel accepts the bitmap.
            frameAnalyzer.onBitmapCallback = { runBlocking { send(it) } }
            awaitClose { frameAnalyzer.onBitmapCallback = null }
        }.first()
        // The zoom reset runs in the caller's scope while the zoomed bitmap is processed; join at
        // the end waits for it.
        val restoreZoom = scope.launch {
            camera.resetCameraZoom()
            val delay = idCaptureRepository.zoomOperationDelayMs
            delay(delay)
        }
        // The non-null assertion throws NullPointerException when the wrapper has no inner
        // analyzer.
        val event = frameAnalyzer.frameAnalyzer!!.processBitmap(zoomedCapture)
        val frameSource =
            if (documentType == DocumentType.BACK_ID) ZoomFrameSource.BACK_ID else ZoomFrameSource.FRONT_ID

        // The frame source follows the document side; passports count as front.
        idCaptureRepository.sendZoomedFrameIfNeeded(frameSource, zoomedCapture)

        // The finally block runs even when handleDocumentEvent throws, so the bitmap is recycled
        // and the saved callback restored in every case.
        try {
            handleDocumentEvent(event)
        } finally {
            // The zoomed bitmap is recycled after handling, so it must not be used afterwards.
            zoomedCapture.recycle()
            frameAnalyzer.onBitmapCallback = onBitmapCallback
        }
        // Reached only when handleDocumentEvent returns normally.
        restoreZoom.join()
    }


    /**
     * True only when no auto-capture result is stored and the screen is busy, so storing a result
     * stops further processing until the holder is cleared.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    internal suspend fun shouldProcessAnalyzerEvents(): Boolean {
        return captureResultHolder.containsAutoCaptureResult().not() &&
                !isIdle()
    }

    /**
     * Does nothing unless the zoom test is enabled in the repository.
     */
    private fun handleDocumentEvent(event: DocumentAnalysisEvent) {
        // The early return keeps this check out of normal runs, so a normal run cannot throw
        // DeviceEnvironmentException here.
        if (!idCaptureRepository.isZoomTestEnabled) {
            return
        }
        val isCaptureResultClassified = event.isClassified
        // A manual result takes precedence over an auto result. If neither exists, the non-null
        // assertion throws NullPointerException.
        val storedResult: DocumentAnalysisEvent =
            captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult!!
        val isStoredResultClassified = storedResult.isClassified
        // Either side being unclassified only logs and returns.
        if (!isCaptureResultClassified || !isStoredResultClassified) {
            Timber.d("")
            return
        }
        Timber.d("")
        // In the zoom test, a classified event next to a classified stored result aborts the capture.
        throw DeviceEnvironmentException()
    }

    // The init block comes last, so that it runs after every property is set.

    init {
        // The back camera starts first; setupStreamingAndRecording then waits on the cameraState
        // this call produces.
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
        // The log line combines the decoded text with the initial document type.
        Timber.d(StringBuilder(38).append((decoded[0] as String).intern()).append(documentType).toString())
        // The safety check runs in parallel with the setup below; a failure reports a terminal
        // error and closes the screen.
        viewModelScope.launch {
            try {
                idCaptureRepository.checkDeviceSafetyInCaptureOnlyMode()
            } catch (e: Exception) {
                idCaptureRepository.reportTerminalError(e)
                activityActionsHandler.closeScreenAction.invoke()
            }
        }
        // In test mode a dummy result is published after 2 s and the screen closes, so no analyzer
        // or recording setup runs.
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                activityActionsHandler.closeScreenAction.invoke()
            }
        } else {
            // Recording setup waits for the camera on its own coroutine, so the calls after it run
            // at once.
            setupStreamingAndRecording()
            // Indirect call through the static dispatcherIo
            dispatch(arrayOf<Any?>(this), 1172702164, -1172702161, System.identityHashCode(this))
            // Error display and captured-event handling both start here, next to the capture
            // started through dispatch.
            processAnalyzerErrors()
            processAnalyzerCaptures()
        }
    }

    companion object {

        /**
         * The length of the auto-capture window checked by isAutoCaptureExpired.
         */
        private const val AUTO_CAPTURE_TIMEOUT_MS = 30_000L

        @JvmStatic var sequenceCounter = 0
        @JvmStatic var lastSequence = 0
    

        private var decodeKeyA: Char = '\u0000'
        private var decodeKeyB: Char = '\u0000'
        private var decodeKeyC: Char = '\u0000'
        private var decodeKeyD: Char = '\u0000'
        /**
         * Companion fields are static, so every view model instance reads and writes the same
         * counters.
         */
        internal var branchIndex: Int = 0
        internal var stateIndex: Int = 0
        private var decodeCounter: Int = 0
        private var counterB: Int = 0
        private val encodedBytes: ByteArray? = null

        /**
         * Deciphers [str] pair by pair in 16 rounds; the round function is looked up
         * by reflection and cached. The first [count] chars are stored in [output].
         */
        private fun decipherString(str: String?, count: Int, output: Array<Any?>) {
            // Processes the input two chars at a time over 16 rounds, with a running sum that
            // starts at a fixed value and drops by a fixed step each round. The round function is
            // a reflectively found method cached in LayoutInfo.methodCache. Each finished pair is
            // written back at the cursor, and the first count chars become output[0].
            val l = counterB + 47
            decodeCounter = l % 128
            // The non-null assertion throws NullPointerException on a null input.
            val data = str!!.toCharArray()
            val cursor = DecodeCursor()
            val result = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            val q = counterB + 69
            decodeCounter = q % 128
            while (true) {
                var pos = cursor.position
                if (pos >= data.size) {
                    // count must not exceed the array length, or the String constructor throws.
                    output[0] = String(result, 0, count)
                    return
                }
                val r = decodeCounter + 125
                counterB = r % 128
                pair[0] = data[pos]
                pos++
                pair[1] = data[pos]
                // Each pair restarts from the same sum, so every pair goes through the same 16
                // rounds.
                var sum = 58224
                var k = 0
                // Every round updates the second char from the first, then the first from the new
                // second.
                while (k < 16) {
                    val b = pair[1]
                    val a = pair[0]
                    val mixedA = (a.code + sum) xor
                            ((a.code shl 4) + (decodeKeyA.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shiftedA = a.code ushr 5
                    val keyB = decodeKeyB
                    val next: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shiftedA
                        args[1] = mixedA
                        args[0] = b.code
                        // The method is cached under a fixed key, so the class lookup and name
                        // decoding run only on the first call.
                        val cache = LayoutInfo.methodCache
                        var method = cache[693029573]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31626).toChar(),
                                686 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 65
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            // The decoded method name comes back through the array, the same
                            // out-parameter pattern used everywhere here.
                            decodeBytes(zero.toInt(), (zero.toInt() or 0xb).toByte(), zero, nameHolder)
                            val name = nameHolder[0] as String
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            cache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = next
                    val c = pair[0]
                    val mixedB = (next.code + sum) xor
                            ((next.code shl 4) + (decodeKeyC.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val shiftedB = next.code ushr 5
                    val keyD = decodeKeyD
                    val nextLow: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedB
                        args[1] = mixedB
                        args[0] = c.code
                        val cache = LayoutInfo.methodCache
                        var method = cache[693029573]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 31626).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 687,
                                65 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), (zero.toInt() or 0xb).toByte(), zero, nameHolder)
                            val name = nameHolder[0] as String
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(name, intType, intType, intType, intType)
                            cache[693029573] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = nextLow
                    // Lowering the sum after every round makes each of the 16 rounds use a
                    // different value.
                    sum -= 40503
                    k += 1
                }
                // The pair is stored at the cursor's position before the reflective call moves the
                // cursor on.
                val at = cursor.position
                result[at] = pair[0]
                result[at + 1] = pair[1]
                // Advances the cursor to the next pair
                try {
                    // The cursor is passed as both arguments; its position is then read again by
                    // the loop check.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = LayoutInfo.methodCache
                    var method = cache[1611344572]
                    if (method == null) {
                        method = (LayoutInfo.loadClass(
                            (Drawable.resolveOpacity(0, 0) + 31652).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 339,
                            78 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1611344572] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a string from [encodedBytes] by running differences; each byte becomes
         * one char with a zero high byte.
         */
        private fun decodeBytes(limit: Int, key: Byte, keyIdx: Byte, output: Array<Any?>) {
            // Builds a string as a running difference: the start value is stored, and each next
            // byte is the previous one minus the next encodedBytes entry. With limit 0, as in the
            // calls here, one byte is produced from the start value alone.
            var p = 3 - keyIdx * 3
            var acc: Int = key + 98
            // Gives limit * 2 + 1 bytes, so limit 0 gives one char.
            val len = limit * 2 + 1
            val source = encodedBytes
            val result = ByteArray(len)
            var idx = -1
            val last = len - 1
            // With no table the start value is adjusted from the length instead.
            if (source == null) {
                acc = last + -acc
            }
            while (true) {
                idx++
                p++
                result[idx] = acc.toByte()
                if (idx == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255.
                    output[0] = String(CharArray(len) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // Reached only when another byte is needed, so a one-byte result never reads the
                // table.
                acc += -source!![p]
            }
        }

        /**
         * Wraps the camera's event flow in a filter that checks isIdle for each event at
         * collection time, so events pass only while the screen is busy. Both returns give the
         * same flow.
         */
        private fun documentAnalyzerEvents(args: Array<Any?>): Any? {
            val model = args[0] as IdCaptureViewModel
            // The filter runs on every emission, so opening the help dialog stops events without a
            // new subscription.
            val events = model.camera.analysisEvents.filter { !model.isIdle() }
            val i = branchIndex + 83
            stateIndex = i % 128
            if ((if (i % 2 == 0) 3 else 83) != 83) {
                val j: Int = 23 / 0
                return events
            }
            return events
        }

        /**
         * Runs the member picked by the selector computed from [x], [y] and [z],
         * passing it [args].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            // The selector expression mixes bitwise and arithmetic terms of x, y and z. Its value
            // picks one of six cases or the default. Only cases 5 and 6 return a value; every
            // other path returns null.
            val notX = x.inv()
            var result: Any? = null
            // Callers choose x, y and z; z is an identity hash or the current time.
            when (x * 273 + y * -271 +
                    ((y.inv() or notX or z.inv()).inv() or (x or y or z).inv()) * -272 +
                    ((notX or z).inv() or (notX or y).inv()) * -272 +
                    ((x or z).inv() or y) * 272) {
                // Case 1 completes the capture and closes the screen.
                1 -> (args[0] as IdCaptureViewModel).let { it.finishCapture(it) }
                // Case 2 expects the view model and an IdScanResult in args and applies the
                // upload-success state with no side.
                2 -> {
                    val model = args[0] as IdCaptureViewModel
                    val scanResult = args[1] as IdScanResult
                    val i4 = stateIndex + 95
                    branchIndex = i4 % 128
                    // Passing null for the side never matches Side.BACK, so that check does not
                    // block the back prompt.
                    model.updateStateOnUploadSuccess(scanResult, null)
                    val i6 = branchIndex + 9
                    stateIndex = i6 % 128
                }
                // Case 3 starts collecting analyzer captures.
                3 -> (args[0] as IdCaptureViewModel).startCapture()
                // Case 4 expects a Throwable second, logs it, and hides the loader.
                4 -> {
                    val model = args[0] as IdCaptureViewModel
                    val e = args[1] as Throwable
                    model.viewModelScope.launch {
                        Timber.e(e)
                        // Only the loader flag changes; any error message already shown stays.
                        model.updateUiState { copy(showLoader = false) }
                    }
                    val i4 = branchIndex + 59
                    stateIndex = i4 % 128
                }
                // Case 5 returns the view model's capturing flag.
                5 -> result = (args[0] as IdCaptureViewModel).isCapturing
                // Case 6 returns the idle-filtered flow of camera events.
                6 -> result = documentAnalyzerEvents(args)
                else -> {
                    // Any other selector value shows the loader, logs the document type and runs a
                    // manual capture whose failures go to exceptionHandler.
                    val model = args[0] as IdCaptureViewModel
                    model.updateUiState { copy(showLoader = true) }
                    val tree = Timber.Forest
                    val documentType = model.documentType
                    val builder = StringBuilder(59)
                    val length = 43 - TextUtils.indexOf("", "", 0)
                    val keyOffset = 295 - View.resolveSizeAndState(0, 0, 0)
                    val startIndex = 7 - View.MeasureSpec.getSize(0)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString("", length, keyOffset, true, startIndex, decoded)
                    tree.d(builder.append((decoded[0] as String).intern()).append(documentType).toString())
                    // The manual capture runs under exceptionHandler, so its failures go to
                    // handleError.
                    model.viewModelScope.launch(model.exceptionHandler) {
                        model.captureManually()
                    }
                    val i7 = branchIndex + 89
                    stateIndex = i7 % 128
                }
            }
            // Null for every case except 5 and 6, so callers that cast the result must use one of
            // those.
            return result
        }
    

        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeKeyFirst = '\u0000'
        private var decodeKeySecond = '\u0000'
        private var decodeRoundIn = 0
        private var decodeRoundOut = 0

        // Branch counters shared by the class's methods
        internal var branchCounter = 0
        internal var branchState = 0

        /**
         * Resets the table to an empty array and the seed to a fixed value.
         */
        internal fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 197
        }
    

        private var encodedKey: Int = 0
        private var cipherChar: Char = '\u0000'
        private var decodeParity: Int = 0
        private var decodeStep: Int = 0


        @JvmStatic
        internal var branchSeed: Int = 0
    

        private var stringTable: ByteArray? = null
        private var stringSeed = 0
        private var stringKey: Char = '\u0000'
    

    

        private var encodedOffset: Int = 0
        private var firstKeyChar: Char = '\u0000'
        private var secondKeyChar: Char = '\u0000'
        internal var stateCounter: Int = 0
        internal var stateParity: Int = 0
    

        /**
         * Called after the upload await with the scan result as the second argument.
         */
        @JvmStatic
        internal fun onIdScanResult(viewModel: IdCaptureViewModel, result: IdScanResult) {
            // The current time is truncated to Int and used as the third selector argument.
            dispatch(arrayOf<Any?>(viewModel, result), -580465209, 580465211, System.currentTimeMillis().toInt())
        }
    
    }
}

private const val STRING_KEY = 1651681932432603085L

private val methodNameBytes: ByteArray? = byteArrayOf()

/**
 * Decodes an encoded string; each character past the four-character header is
 * mapped through methods resolved at runtime and cached in [LayoutInfo.methodCache].
 */
private fun decodeString(encoded: String?, key: Int): String {
    // Splits the decoded array into a four-char header and a body. Each body char is xored with
    // header char index % 4 and mapped by a reflectively found method that gets the offset and
    // key. The chars after the header are returned; for example, index 6 uses header char 2 and
    // offset 2.
    val chars = encoded?.toCharArray()
    val cursor = CharCipherState()
    // The input chars are decoded first with a key derived from STRING_KEY and the caller's key.
    val decoded = CharCipherState.decode(STRING_KEY xor 0x302514204edeeaaaL, chars, key)
    // The first four decoded chars serve as the header, so the loop starts after them.
    cursor.position = 4
    while (cursor.position < decoded.size) {
        val index = cursor.position
        val offset = index - 4
        cursor.offset = offset
        // The header char repeats every four positions: index 5 uses header char 1, index 8 header
        // char 0.
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val cache = LayoutInfo.methodCache
        val decodedChar = try {
            var method = cache[691594898]
            if (method == null) {
                val cls = LayoutInfo.loadClass(
                    (53942 - (Process.myPid() shr 22)).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 751,
                    (ViewConfiguration.getTapTimeout() shr 16) + 65
                ) as Class<*>
                val longType = java.lang.Long.TYPE
                // The mapper takes three longs and is cached after the first lookup.
                method = cls.getMethod(decodeMethodName(0, 0, 0), longType, longType, longType)
                cache[691594898] = method
            }
            (method as Method).invoke(null, mixed, offset.toLong(), STRING_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The mapped char replaces the decoded one in place; the header is never overwritten.
        decoded[index] = decodedChar
        // The second cached method receives the cursor twice, and the loop condition then reads
        // its position again.
        try {
            var method = cache[-252687825]
            if (method == null) {
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val groupPosition1 = ExpandableListView.getPackedPositionForGroup(0)
                val cls = LayoutInfo.loadClass(
                    (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(),
                    (if (groupPosition1 < 0L) -1 else if (groupPosition1 == 0L) 0 else 1) + 3208,
                    31 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>
                method = cls.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                cache[-252687825] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four header chars from the result.
    return String(decoded, 4, decoded.size - 4)
}

/** Builds the name of a decoding method from [methodNameBytes]. */
private fun decodeMethodName(first: Short, second: Short, shift: Byte): String {
    // Builds a method name as a running difference over methodNameBytes, starting at 116 minus
    // shift and subtracting each next byte.
    val bytes = methodNameBytes
    var value = 116 - shift
    var index = 3 - first * 2
    // With second 0, as in the calls here, the result is one byte, so the table is never read.
    val length = 1 - second * 4
    val result = ByteArray(length)
    var position = -1
    val last = length - 1
    // With no table the start value is derived from the length instead.
    if (bytes == null) {
        value = last + -value
    }
    while (true) {
        position++
        result[position] = value.toByte()
        index++
        if (position == last) {
            // ISO-8859-1 maps each byte to the char with the same code, so the result has one char
            // per byte.
            return String(result, Charsets.ISO_8859_1)
        }
        // Reached only for names longer than one byte.
        value += -bytes!![index]
    }
}
