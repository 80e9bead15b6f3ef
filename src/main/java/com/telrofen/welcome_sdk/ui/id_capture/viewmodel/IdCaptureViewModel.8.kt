package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val dispatcherIo: CoroutineDispatcher,
    private val exceptionHandler: CoroutineExceptionHandler,
    val captureRepository: IdCaptureRepository,
    val idType: IdScan.IdType,
    val activityActionsHandler: ActivityActionsHandler,
    val idCaptureAnalytics: IdCaptureAnalytics,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val captureResultHolder: CaptureResultHolder,
    private val idScan: IdScan,
    private val frameLogger: IdCaptureFrameLogger,
) : ViewModel() {

    private var job: Job? = null

    /**
     * Takes the captured image, shows the analyzing state, logs the final frame
     * and uploads the image in the background before handing the scan result on.
     */
    fun startDocumentUpload() {
        viewModelScope.launch(exceptionHandler) {
            cancelAutoCaptureExpirationTimer()
            val capturedBitmap = captureResultHolder.getCaptureRequired()
            if (captureResultHolder.isManualCapture) {
                captureResultHolder.manualCaptureResult =
                    frameAnalyzerWrapper.frameAnalyzer?.processBitmap(capturedBitmap)
            }

            val isManualCaptureError = captureResultHolder.isManualCapture &&
                captureResultHolder.manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidate

            val analyzedBitmap = captureResultHolder.getCaptureRequired(true)

            val isVertical = captureResultHolder.autoCaptureResult?.captureInfo?.isVertical == true

            showAnalyzingState(isManualCaptureError, analyzedBitmap.asImageBitmap(), isVertical)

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

            val job = async(dispatcherIo) {
                capturedBitmap.toEncodedString()
            }
            simulateAnalyzingAnimationProgress(job)
            val result = job.await()
            handleIdScanResult(result)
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
    val chars = encoded?.toCharArray()
    val cursor = DecodeCursor()
    val decoded = DecodeCursor.decode(STRING_KEY xor 0x302514204edeeaaaL, chars, key)
    cursor.position = 4
    while (cursor.position < decoded.size) {
        val index = cursor.position
        val offset = index - 4
        cursor.offset = offset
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
                method = cls.getMethod(decodeMethodName(0, 0, 0), longType, longType, longType)
                cache[691594898] = method
            }
            (method as Method).invoke(null, mixed, offset.toLong(), STRING_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[index] = decodedChar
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
    return String(decoded, 4, decoded.size - 4)
}

/** Builds the name of a decoding method from [methodNameBytes]. */
private fun decodeMethodName(first: Short, second: Short, shift: Byte): String {
    val bytes = methodNameBytes
    var value = 116 - shift
    var index = 3 - first * 2
    val length = 1 - second * 4
    val result = ByteArray(length)
    var position = -1
    val last = length - 1
    if (bytes == null) {
        value = last + -value
    }
    while (true) {
        position++
        result[position] = value.toByte()
        index++
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        value += -bytes!![index]
    }
}
