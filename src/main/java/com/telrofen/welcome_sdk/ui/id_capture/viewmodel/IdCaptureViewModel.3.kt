package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.reflect.Method

class IdCaptureViewModel : ViewModel() {

    private lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var screenRecordingInitializer: ScreenRecordingInitializer
    private lateinit var idScan: IdScan
    private lateinit var uiState: StateFlow<CaptureUiState>
    private lateinit var exceptionHandler: CoroutineExceptionHandler
    internal lateinit var idType: IdScan.IdType
    internal lateinit var documentType: DocumentType
    internal lateinit var repository: IdCaptureRepository

    private fun isIdle(): Boolean {
        val value = uiState.value
        if (value.bottomButton == null && !value.showHelpDialog) {
            val p = stateIndex + 119
            branchIndex = p % 128
            if (p % 2 != 0) {
                value.showCameraPreview
                throw NullPointerException()
            }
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

    private fun startHandleCloseClick() {
        viewModelScope.launch {
            updateUiState { copy(showHelpDialog = false) }
        }
        val r = branchIndex + 73
        stateIndex = r % 128
    }

    companion object {
        private var decodeKeyA: Char = '\u0000'
        private var decodeKeyB: Char = '\u0000'
        private var decodeKeyC: Char = '\u0000'
        private var decodeKeyD: Char = '\u0000'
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
            val l = counterB + 47
            decodeCounter = l % 128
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
                    output[0] = String(result, 0, count)
                    return
                }
                val r = decodeCounter + 125
                counterB = r % 128
                pair[0] = data[pos]
                pos++
                pair[1] = data[pos]
                var sum = 58224
                var k = 0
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
                        val cache = ReflectionCache.methodCache
                        var method = cache[693029573]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 31626).toChar(),
                                686 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 65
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
                        val cache = ReflectionCache.methodCache
                        var method = cache[693029573]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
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
                    sum -= 40503
                    k += 1
                }
                val at = cursor.position
                result[at] = pair[0]
                result[at + 1] = pair[1]
                // Advances the cursor to the next pair
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = ReflectionCache.methodCache
                    var method = cache[1611344572]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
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
            var p = 3 - keyIdx * 3
            var acc: Int = key + 98
            val len = limit * 2 + 1
            val source = encodedBytes
            val result = ByteArray(len)
            var idx = -1
            val last = len - 1
            if (source == null) {
                acc = last + -acc
            }
            while (true) {
                idx++
                p++
                result[idx] = acc.toByte()
                if (idx == last) {
                    output[0] = String(CharArray(len) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                acc += -source!![p]
            }
        }

        private fun documentAnalyzerEvents(args: Array<Any?>): Any? {
            val model = args[0] as IdCaptureViewModel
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
            val notX = x.inv()
            var result: Any? = null
            when (x * 273 + y * -271 +
                    ((y.inv() or notX or z.inv()).inv() or (x or y or z).inv()) * -272 +
                    ((notX or z).inv() or (notX or y).inv()) * -272 +
                    ((x or z).inv() or y) * 272) {
                1 -> result = firstIndirectCall(args)
                2 -> {
                    val model = args[0] as IdCaptureViewModel
                    val scanResult = args[1] as IdScanResult
                    val i4 = stateIndex + 95
                    branchIndex = i4 % 128
                    model.handleScanResult(scanResult, null)
                    val i6 = branchIndex + 9
                    stateIndex = i6 % 128
                }
                3 -> result = thirdIndirectCall(args)
                4 -> {
                    val model = args[0] as IdCaptureViewModel
                    val e = args[1] as Throwable
                    model.viewModelScope.launch {
                        Timber.e(e)
                        model.updateUiState { copy(showLoader = false) }
                    }
                    val i4 = branchIndex + 59
                    stateIndex = i4 % 128
                }
                5 -> result = fifthIndirectCall(args)
                6 -> result = documentAnalyzerEvents(args)
                else -> {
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
                    model.viewModelScope.launch(model.exceptionHandler) {
                        model.captureManually()
                    }
                    val i7 = branchIndex + 89
                    stateIndex = i7 % 128
                }
            }
            return result
        }
    }
}
