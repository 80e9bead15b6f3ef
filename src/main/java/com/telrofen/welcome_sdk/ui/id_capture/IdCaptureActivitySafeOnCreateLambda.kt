/*
 * Supplies the composable body for the ID capture activity's content. The untyped two-argument
 * invoke unpacks a Composer and a change bitmask and forwards them to the typed invoke. That
 * invoke skips the group when Compose allows, opens a named trace section while tracing is active,
 * and renders IdCaptureActivitySafeOnCreateContent(activity) inside the theme lambda. The trace
 * name comes from decodeChars, which reads the companion's encoded tables; its helper methods are
 * found by reflection via LayoutInfo.resolveClass and stored in LayoutInfo.methodCache under fixed
 * integer keys. The companion's counter fields are shared by every instance and rewritten on each
 * call.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Function object of arity 2: Compose passes the Composer and the changed bitmask as untyped
 * arguments, which is why the typed overload below exists.
 */
internal class IdCaptureActivitySafeOnCreateLambda(
    private val activity: IdCaptureActivity
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // branchSeed is never written in this file, so next is 1 + 29 = 30, branchState becomes 30
        // and returnsUnit is true, so this call returns Unit after delegating.
        val next = branchSeed + 29
        branchState = next % 128
        val returnsUnit = next % 2 == 0
        // The casts throw ClassCastException if the arguments are not a Composer and a Number.
        invoke(composer as Composer, (changed as Number).toInt())
        if (returnsUnit) {
            return Unit
        }
        throw NullPointerException()
    }

    fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps the bits that report whether arguments changed or recomposition
        // is forced; a result of 2 means neither, so the group is a candidate for skipping.
        if ((changed and 0xb) == 2) {
            // With branchSeed fixed at 1, next is 22 (even), so the normal skip check below is the
            // one taken.
            val next = branchSeed + 21
            branchState = next % 128
            if (next % 2 == 0) {
                // skipToGroupEnd keeps the group's stored slots and emits no children, so nothing
                // below runs on a skipped recomposition.
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            } else {
                composer.skipping
                throw ArithmeticException("divide by zero")
            }
        }
        // The name is decoded only while a trace is being recorded, so the decoding and reflection
        // cost is paid only then.
        if (isTraceInProgress()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime is positive on a running device, so this adds 1 to the constant.
            val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1313864887
            val shift = (4 - (KeyEvent.getMaxKeyCode() shr 16)).toShort()
            val lengthKey = TextUtils.indexOf("", "") + 37
            val threadTime = SystemClock.currentThreadTimeMillis()
            val builderArg = -67686046 + (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val xorKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte()
            val out = arrayOfNulls<Any>(1)
            // decodeChars writes its String into out[0]; the cast on the next line depends on
            // that.
            decodeChars(start, shift, lengthKey, builderArg, xorKey, out)
            // intern makes equal trace names share one String instance; -1 passed as dirty means
            // no dirty-parameter bits are reported.
            traceEventStart(-979158469, changed, -1, (out[0] as String).intern())
        }
        (theme as ComposableLambda).invoke(
            composableLambda(composer, -306817179, true, IdCaptureActivitySafeOnCreateContent(activity)),
            composer,
            54
        )
        // Closes the section opened above; with branchSeed fixed at 1, next is 28 (even), so the
        // plain traceEventEnd below is reached.
        if (isTraceInProgress()) {
            val next = branchSeed + 27
            branchState = next % 128
            if (next % 2 != 0) {
                traceEventEnd()
                throw ArithmeticException("divide by zero")
            }
            traceEventEnd()
        }
    }

    /**
     * Every field here is shared by all instances of the class, and the counters are overwritten
     * by each call without synchronisation.
     */
    private companion object {
        /**
         * Wraps its content in the SDK theme; invoke casts it to ComposableLambda and calls it
         * with changed 54.
         */
        private val theme: @Composable (@Composable () -> Unit) -> Unit = { IncodeTheme.IncodeComposeTheme(it) }

        /**
         * Table entries and the integer constants below are XORed with MASK before use; XOR with
         * the same mask twice gives back the original value.
         */
        private const val MASK = -0x205a47064f314643L

        /**
         * Source bytes that buildKeyString reads forward while building a reflective method name.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 199
        /**
         * Read only on the paths where byteTable is null.
         */
        private val shortTable: ShortArray? = null
        private var decodeCounter = 0
        private var decodeParity = 1
        private var branchState = 0
        private var branchSeed = 1
        private val keyOffset = 25082613
        private val byteTable: ByteArray? = byteArrayOf()
        private val deltaKey = -1328629267
        private val builderKey = -1262061891

        // Decodes an obfuscated string from the encrypted tables into out[0].
        private fun decodeChars(start: Int, shift: Short, lengthKey: Int, builderArg: Int, xorKey: Byte, out: Array<Any?>) {
            // state carries position, current, previous and count between the reflective helper
            // and the decoding loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            val delta = deltaKey
            // The initial length comes from a reflective two-int helper applied to lengthKey and
            // deltaKey; the method is cached after the first lookup.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = delta
                args[0] = lengthKey
                val cache = LayoutInfo.methodCache
                var method = cache[827391089]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        (13124 - Color.green(0)).toChar(),
                        (Process.myPid() shr 22) + 3428,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 46
                    ) as Class<*>
                    method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[827391089] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // rethrowing the cause lets the caller see the target's own exception.
                throw e.cause ?: e
            }
            val fromTable: Boolean
            // A result of -1 selects the table path, where the length is recomputed from
            // shortTable or byteTable.
            if (length == -1) {
                val next = decodeCounter + 17
                decodeParity = next % 128
                fromTable = true
            } else {
                fromTable = false
            }
            if (fromTable) {
                val next = decodeCounter + 105
                decodeParity = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("divide by zero")
                }
                // Each byte is mapped through a one-int reflective helper into a fresh array;
                // byteTable itself is not modified.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        val step = decodeParity + 63
                        decodeCounter = step % 128
                        val value = try {
                            val args = arrayOf<Any?>(table[index].toInt())
                            val cache = LayoutInfo.methodCache
                            var method = cache[1227501767]
                            if (method == null) {
                                method = (LayoutInfo.resolveClass(
                                    (44462 - MotionEvent.axisFromString("")).toChar(),
                                    284 - KeyEvent.keyCodeFromString(""),
                                    55 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[1227501767] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                    }
                    table = copy
                }
                // If there is no byte table, the length is read from shortTable at start plus the
                // unmasked keyOffset; otherwise from byteTable at an index that a reflective
                // helper derives from start and keyOffset.
                length = if (table == null) {
                    ((shortTable!![start + (keyOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (deltaKey.toLong() xor MASK).toInt()).toShort().toInt()
                } else {
                    val bytes = byteTable
                    val offset = keyOffset
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        val cache = LayoutInfo.methodCache
                        var method = cache[827391089]
                        if (method == null) {
                            val cls = LayoutInfo.resolveClass(
                                (13124 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 3428,
                                Color.red(0) + 46
                            ) as Class<*>
                            method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[827391089] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((bytes!![index].toLong() xor MASK).toInt().toByte()
                            + (deltaKey.toLong() xor MASK).toInt()).toByte().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, so out[0] receives an empty
            // string.
            if (length > 0) {
                // Decoding walks backwards from this position: start + length - 2 plus the
                // unmasked keyOffset, plus 1 on the table path.
                val base = start + length - 2 + (keyOffset.toLong() xor MASK).toInt()
                val extra: Int
                if (fromTable) {
                    val next = decodeCounter + 21
                    decodeParity = next % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = base + extra
                val key = builderKey
                // The four-argument helper receives state, builderArg, builderKey and builder; its
                // return value is cast to StringBuilder, and the first character, state.current,
                // is appended to it.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = builderArg
                    args[0] = state
                    val cache = LayoutInfo.methodCache
                    var method = cache[760354285]
                    if (method == null) {
                        val cls = LayoutInfo.resolveClass(
                            (TextUtils.indexOf("", "") + 4351).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 880,
                            66 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        // The method name for this lookup is built by buildKeyString from zero
                        // arguments, and is computed only when the cache has no entry.
                        val seed: Byte = 0
                        val offset: Byte = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        buildKeyString(seed, offset, offset.toShort(), nameOut)
                        val name = nameOut[0] as String
                        method = cls.getMethod(
                            name,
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
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val next = decodeCounter + 93
                    decodeParity = next % 128
                    val size = table.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        var parity = decodeParity
                        val step = parity + 65
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            copy[index] = (table[index] - -2331253849541658179L).toInt().toByte()
                            index = index ushr 0
                        } else {
                            copy[index] = (table[index].toLong() xor MASK).toInt().toByte()
                            index++
                        }
                        parity += 37
                        decodeCounter = parity % 128
                    }
                    table = copy
                }
                // useBytes decides which table the loop reads: byteTable if present, otherwise
                // shortTable.
                val useBytes = table != null
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more and the result has length characters.
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        // Each character is the previous one plus (unmasked entry + shift) XOR
                        // xorKey, reading the table back to front; for example, previous 65, entry
                        // + shift 3 and xorKey 0 give 68.
                        val value = (byteTable!![state.position--].toLong() xor MASK).toInt().toByte()
                        state.current = state.previous + ((value + shift).toByte().toInt() xor xorKey.toInt())
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor xorKey.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] is always written, with an empty string when length was not positive.
            out[0] = builder.toString()
        }

        // Builds the reflective method name from nameBytes into out[0].
        private fun buildKeyString(seed: Byte, offsetKey: Byte, lengthKey: Short, out: Array<Any?>) {
            // Fills a byte array of size 1 - lengthKey * 3 from a running value that starts from
            // seed; each later byte subtracts the next source byte, read forward from 4 -
            // offsetKey * 2.
            val source = nameBytes
            var value = seed * 2 + 103
            val size = 1 - lengthKey * 3
            var position = 4 - offsetKey * 2
            val bytes = ByteArray(size)
            var count: Int
            // With no source array, the start value and position are adjusted; source is
            // dereferenced only if the loop needs more than one byte.
            if (source == null) {
                var nextPosition = position
                nextPosition++
                value = -position + size
                count = 0
                position = nextPosition
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    // This String constructor puts each byte in the low eight bits of a char with
                    // a zero high byte, so every byte maps directly to one character.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = source!![position]
                position++
                count = next
                value = -step + value
            }
        }
    }
}
