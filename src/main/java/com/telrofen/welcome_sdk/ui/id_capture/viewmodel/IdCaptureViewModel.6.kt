package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import timber.log.Timber

internal class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var autoCaptureJob: Job? = null
    private var expirationTimerJob: Job? = null

    private fun startAutoCaptureExpirationTimer() {
        resetAutoCaptureExpirationTimer()
        expirationTimerJob = viewModelScope.launch(dispatcher) {
            val message = arrayOfNulls<Any>(1)
            AutoCaptureExpirationTimerStrings.decodeString(
                -181339122 - (ViewConfiguration.getTouchSlop() shr 8),
                (KeyEvent.normalizeMetaState(0) + 127).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 30,
                Color.blue(0) - 2041557938,
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                message
            )
            Timber.d((message[0] as String).intern())
            analytics.clearEventValues()
            c_2.i(
                documentAnalyzerEvents()
                    // only the auto-capture frame and cancel events drive the timer
                    .filter {
                        ((it is QualityEstimator.DocumentAutomaticCaptureFrameEvent && it.frameEvent == DocumentQuality.BLANK_FRAME_EVENT)
                                || (it is QualityEstimator.DocumentAutomaticCaptureCanceledEvent))
                                && !it.isManual
                    }
            )
                .collect {
                    when (it) {
                        is QualityEstimator.DocumentAutomaticCaptureFrameEvent -> {
                            if (isAutoCaptureExpired) {
                                _displayState.tryEmit(IdCaptureState.AutoCaptureExpired)
                                cancel()
                            }
                        }

                        is QualityEstimator.DocumentAutomaticCaptureCanceledEvent -> {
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
            if (length > 0) {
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
                val useBytes = bytes != null
                state.position = 1
                while (state.position < length) {
                    val step = stepCounter + 117
                    stepFlag = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    if (!useBytes) {
                        val value = (encodedChars!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        private fun decodeMethodName(shift: Short, start: Int, count: Byte, out: Array<Any?>) {
            var position = start + 4
            var value = shift * 3 + 103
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
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                index++
                value += source!![position]
            }
        }
    }
}
