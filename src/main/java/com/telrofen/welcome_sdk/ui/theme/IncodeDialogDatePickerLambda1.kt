/*
 * Draws the cancel label of a date picker dialog's button row as a Compose lambda. invoke either
 * skips the group when Compose reports nothing changed, or calls cancelText, wrapped in trace
 * events when tracing is on. The trace label is rebuilt by decodeString from the companion's
 * tables and offsets. decodeString gets its helper methods by reflection through LayoutInfo,
 * caches them in LayoutInfo.methodCache under fixed integer keys, and passes a DecodeState between
 * its steps and those helpers.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.R
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class IncodeDialogDatePickerLambda1 internal constructor() :
    Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skipping needs both the Compose changed bits and composer.skipping to agree. For
        // example, changed = 16 gives 16 and 81 = 16, so the group is skipped when the composer is
        // skipping; changed = 0 gives 0, so the body runs.
        if ((changed and 81) != 16 || !composer.skipping) {
            // The label is only rebuilt while a trace is recording, so normal compositions do not
            // pay for decodeString.
            if (isTraceInProgress()) {
                // The trace label is kept encoded and rebuilt on demand.
                val uptime = SystemClock.uptimeMillis()
                // Each argument mixes a constant with a platform value. The sign tests turn such
                // values into -1, 0 or 1. For example, the length of (0, 0) is 0, so the second
                // argument is 112.
                val distance = PointF.length(0.0f, 0.0f)
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 555814315,
                    (112 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toShort(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1401023499,
                    798318974 - TextUtils.indexOf("", ""),
                    Drawable.resolveOpacity(0, 0).toByte(),
                    out,
                )
                // The key 1312134371 matches the one used to register this lambda in
                // IncodeDialogDatePickerSingletons.
                traceEventStart(1312134371, changed, -1, (out[0] as String).intern())
            }
            (cancelText as ComposableLambda).invoke(scope, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        // 0xdfa5b8f9b0ceb9bd
        private const val XOR_KEY = -0x205a47064f314643L

        /**
         * The tables and offsets below are filled by initMethodNameData and initCipherData.
         * indexKey and charOffset are stored masked and are XORed with XOR_KEY wherever
         * decodeString uses them as offsets.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameBase = 0
        private var indexKey = 0
        private var encodedBytes: ByteArray? = null
        private var charOffset = 0
        private var decoderSeed = 0
        private var encodedShorts: ShortArray? = null

        /**
         * The tables are filled when the companion is first loaded, before any invoke can reach
         * decodeString.
         */
        init {
            initMethodNameData()
            initCipherData()
        }

        @JvmField
        val instance = IncodeDialogDatePickerLambda1()

        /**
         * stringResource resolves the cancel text during composition, so it follows the current
         * locale.
         */
        private val cancelText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.onboard_sdk_btn_cancel)) }

        internal fun initMethodNameData() {
            methodNameBytes = byteArrayOf()
            methodNameBase = 48
        }

        internal fun initCipherData() {
            indexKey = -1846561769
            encodedBytes = byteArrayOf()
            charOffset = 481340875
            decoderSeed = 1621370712
        }

        // Rebuilds a string from the encoded tables, using helper methods that are looked up reflectively and cached in LayoutInfo.
        private fun decodeString(start: Int, shift: Short, lengthKey: Int, seed: Int, mask: Byte, out: Array<Any?>) {
            // state carries index, current, previous and count between this method and the
            // reflective helper. builder collects the rebuilt characters.
            val state = DecodeState()
            val builder = StringBuilder()
            var length = try {
                // The first helper takes two ints and turns lengthKey and charOffset into the
                // label length. Its Method is cached under 827391089, so later calls skip
                // resolveClass and getMethod.
                val cache = LayoutInfo.methodCache
                var method: Any? = cache[827391089]
                if (method == null) {
                    val owner = LayoutInfo.resolveClass(
                        (13124 - (Process.myTid() shr 22)).toChar(),
                        Color.green(0) + 3428,
                        46 - TextUtils.indexOf("", "", 0),
                    ) as Class<*>
                    method = owner.getMethod("", Integer.TYPE, Integer.TYPE)
                    cache[827391089] = method
                }
                (method as Method).invoke(null, lengthKey, charOffset) as Int
            } catch (e: Throwable) {
                // Unwrapping the cause lets callers see the helper's own exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // A length of -1 means the real length has to be read from the tables themselves.
            val fromBytes = length == -1
            if (fromBytes) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    // Each byte goes through a one-int helper, cached under 1227501767, into a new
                    // array.
                    for (position in bytes.indices) {
                        val value = try {
                            val cache = LayoutInfo.methodCache
                            var method: Any? = cache[1227501767]
                            if (method == null) {
                                val key = (Color.blue(0) + 44463).toChar()
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (LayoutInfo.resolveClass(
                                    key,
                                    283 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 55,
                                ) as Class<*>).getMethod("", Integer.TYPE)
                                cache[1227501767] = method
                            }
                            (method as Method).invoke(null, bytes[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    val position = try {
                        val cache = LayoutInfo.methodCache
                        // This lookup shares key 827391089 with the first one, so once either
                        // lookup has cached a method, these resolveClass arguments are not used.
                        var method: Any? = cache[827391089]
                        if (method == null) {
                            val owner = LayoutInfo.resolveClass(
                                (TextUtils.indexOf("", '0', 0) + 13125).toChar(),
                                3428 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                46 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            ) as Class<*>
                            method = owner.getMethod("", Integer.TYPE, Integer.TYPE)
                            cache[827391089] = method
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![position].toLong() xor XOR_KEY).toInt().toByte() + (charOffset.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() + (charOffset.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips the whole loop, and out gets an empty result.
            if (length > 0) {
                // Reading starts near the end of the run, one step further in byte mode, and moves
                // backwards through index--.
                state.index = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + if (fromBytes) 1 else 0
                // The four-argument helper is cached under 760354285, and its name comes from
                // decodeMethodName. After it returns, state.current becomes the first character.
                val target = try {
                    val cache = LayoutInfo.methodCache
                    var method: Any? = cache[760354285]
                    if (method == null) {
                        val owner = LayoutInfo.resolveClass(
                            (4350 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            TextUtils.getTrimmedLength("") + 880,
                            66 - Gravity.getAbsoluteGravity(0, 0),
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), zero.toShort(), zero.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        cache[760354285] = method
                    }
                    (method as Method).invoke(null, state, seed, decoderSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current.toChar())
                state.previous = state.current
                // This unmasked copy only decides useBytes. The loop unmasks each entry itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        decoded[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                state.count = 1
                // Each character is the previous one plus ((entry + shift), cut to the table
                // width, XOR mask). For example, previous 100, entry 3, shift 2 and mask 1 give
                // 100 + (5 xor 1) = 104, so every character depends on the one before it.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous + ((value + shift).toByte().toInt() xor mask.toInt()))
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous + ((value + shift).toShort().toInt() xor mask.toInt()))
                    }
                    builder.append(state.current.toChar())
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] is set on every path that reaches here, including the empty case.
            out[0] = builder.toString()
        }

        // Rebuilds a reflective method name from methodNameBytes.
        private fun decodeMethodName(size: Short, start: Short, base: Int, out: Array<Any?>) {
            // The name is size * 2 + 1 bytes long. Its first byte is 103 - base * 2, and each
            // later byte adds the next entry of methodNameBytes to a running total.
            val length = size * 2 + 1
            var value = 103 - base * 2
            var index = start * 2 + 4
            val data = methodNameBytes
            val result = ByteArray(length)
            val last = length - 1
            var position = 0
            // Without data, the read position moves one further and the starting value gains last.
            if (data == null) {
                index++
                value = last + value
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one character in the range 0 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = data!![index]
                index++
                value = next + value
            }
        }
    }
}
