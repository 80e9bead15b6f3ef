/*
 * Opens the system settings screen for the host app. openAppSettings builds an Intent whose action
 * and URI scheme come from decodeString, puts the package name in the URI, and starts the Intent
 * for a result. decodeString runs sixteen rounds over each pair of chars and mixes each half
 * through a static method that it finds by reflection through LayoutInfo and caches in
 * LayoutInfo.methodCache; decodeBytes builds that method's name. The companion initializer fills
 * the byte source, the four keys and the counters that the decoders read before any call uses
 * them. The counters are updated modulo 128, and their parity decides whether decodeString returns
 * or throws.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

/**
 * Holds the Activity that starts the settings Intent and supplies the package name for its URI.
 */
class IntentLauncher(private val activity: Activity) {
    /**
     * Returns the same Activity it launched from, so callers can chain on it.
     */
    fun openAppSettings(): Activity {
        val activity = this.activity
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime is added to 44. Time since boot is positive once the device
        // is running, so the length is usually 1 + 44 = 45 chars.
        val actionLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 44
        val actionResult = arrayOfNulls<Any>(1)
        decodeString("", actionLength, actionResult)
        // Interning returns the canonical String instance for the decoded action.
        val action = (actionResult[0] as String).intern()
        // The scheme length is the low byte of the modifier meta-state mask plus 8, so it depends
        // on that platform constant.
        val schemeLength = KeyEvent.getModifierMetaStateMask().toByte() + 8
        val schemeResult = arrayOfNulls<Any>(1)
        decodeString("", schemeLength, schemeResult)
        // Uri.fromParts puts the package name in the scheme-specific part and leaves out the
        // fragment.
        val uri = Uri.fromParts((schemeResult[0] as String).intern(), this.activity.packageName, null)
        // Request code 0 identifies this result in the Activity's onActivityResult.
        activity.startActivityForResult(Intent(action, uri), 0)
        val next = flowCounterB + 125
        // Kept within 0..127, like every counter here.
        flowCounterA = next % 128
        return activity
    }

    companion object {
        /**
         * Each shift key is XORed with this value, and the low 16 bits of the result are used as a
         * char in the mixing step.
         */
        private const val SHIFT_KEY_MASK = -0x74c22bc2378256bcL

        /**
         * Byte source that decodeBytes reads after its first byte; initEncodedBytes sets it.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        /**
         * These four keys feed the two halves of each mixing round; initKeys sets them.
         */
        private var firstKey = '\u0000'
        private var secondKey = '\u0000'
        private var firstShiftKey = '\u0000'
        private var secondShiftKey = '\u0000'
        /**
         * decodeString writes decodeCounterA and reads decodeCounterB to decide whether to return.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        /**
         * Written in openAppSettings and in the initializer, always modulo 128.
         */
        private var flowCounterA = 0
        private var flowCounterB = 0

        /**
         * The byte source and the counters are set before the keys. The last step leaves
         * flowCounterB at (0 + 77) % 128 = 77.
         */
        init {
            initEncodedBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initKeys()
            val next = flowCounterA + 77
            flowCounterB = next % 128
        }

        /**
         * Decodes chars in pairs into result[0]. encoded must be non-null and of even length,
         * because each step reads index and index + 1.
         */
        private fun decodeString(
            encoded: String?,
            length: Int,
            result: Array<Any?>
        ) {
            val entry = decodeCounterB + 55
            decodeCounterA = entry % 128
            val chars = encoded!!.toCharArray()
            // Holds the current pair position and is shared by reference with the reflected
            // helper.
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // Each pair restarts the running sum at 58224. After sixteen rounds it has dropped
                // by 16 × 40503 = 648048, to -589824.
                var sum = 58224
                var round = 0
                // Sixteen mixing rounds over each pair of chars
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left char with the sum and with the left char shifted left 4 plus
                    // the first shift key. That result, the left char shifted right 5 and firstKey
                    // are passed with the right char to the reflected method.
                    val firstMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor SHIFT_KEY_MASK).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    val firstKeyValue = firstKey
                    val mixedRight = try {
                        val args = arrayOf<Any?>(right.code, firstMix, firstShift, firstKeyValue.code)
                        // The Method is looked up once under key 693029573 and reused in every
                        // later round and pair.
                        val cache = LayoutInfo.methodCache
                        var method = cache.get(693029573)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // The class lookup arguments come from platform values; the first char
                            // depends on the sign of AudioTrack.getMinVolume.
                            val owner = LayoutInfo.resolveClass(
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31626).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 686,
                                TextUtils.getTrimmedLength("") + 65
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameResult = arrayOfNulls<Any>(1)
                            // With all-zero seeds, decodeBytes yields a one-char method name.
                            decodeBytes(zero.toInt(), zero.toShort(), zero.toInt(), nameResult)
                            val name = nameResult[0] as String
                            val intType = Int::class.javaPrimitiveType
                            // The target takes four int parameters and must be static, because
                            // invoke is called with a null receiver.
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache.put(693029573, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so an InvocationTargetException surfaces as the
                        // exception the target threw.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is mixed, so the second half
                    // always sees the new right value.
                    pair[1] = mixedRight
                    val secondLeft = pair[0]
                    // Mirrors the first half, but uses the new right char, secondShiftKey and
                    // secondKey.
                    val secondMix = (mixedRight.code + sum) xor
                        ((mixedRight.code shl 4) + (secondShiftKey.code.toLong() xor SHIFT_KEY_MASK).toInt().toChar().code)
                    val secondShift = mixedRight.code ushr 5
                    val secondKeyValue = secondKey
                    val mixedLeft = try {
                        val args = arrayOf<Any?>(secondLeft.code, secondMix, secondShift, secondKeyValue.code)
                        val cache = LayoutInfo.methodCache
                        // Shares cache key 693029573 with the first half, so after the first
                        // lookup both halves reuse the same Method.
                        var method = cache.get(693029573)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = LayoutInfo.resolveClass(
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 31625).toChar(),
                                (Process.myTid() shr 22) + 686,
                                65 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), zero.toShort(), zero.toInt(), nameResult)
                            val name = nameResult[0] as String
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache.put(693029573, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = mixedLeft
                    // Uses Int arithmetic, so the sum is negative from the second round on: 58224
                    // - 2 × 40503 = -22782.
                    sum -= 40503
                    round++
                }
                // The decoded pair is stored at the position it was read from, so output and input
                // line up char for char.
                val position = cursor.index
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // Hands the cursor to the cached helper before the next pair
                try {
                    // The cursor is passed as both arguments. The loop only ends if this call
                    // moves cursor.index forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = LayoutInfo.methodCache
                    // A separate cache key, 1611344572, holds this helper, which is looked up
                    // once.
                    var method = cache.get(1611344572)
                    if (method == null) {
                        method = (LayoutInfo.resolveClass(
                            (((Process.getThreadPriority(0) + 20) shr 6) + 31652).toChar(),
                            View.combineMeasuredStates(0, 0) + 339,
                            78 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1611344572, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; length must not exceed the input size.
            val text = String(decoded, 0, length)
            val exit = decodeCounterB + 71
            decodeCounterA = exit % 128
            // decodeCounterB is set only by the initializer, at 1, so 1 + 71 = 72 is even and
            // result[0] is set before returning. An odd sum throws instead.
            if (exit % 2 == 0) {
                result[0] = text
                return
            }
            throw NullPointerException()
        }

        /**
         * Builds a string of size chars from a start value and then subtracts source bytes one by
         * one.
         */
        private fun decodeBytes(
            sizeSeed: Int,
            offsetSeed: Short,
            valueSeed: Int,
            result: Array<Any?>
        ) {
            // Each seed is scaled by 3. sizeSeed 0 gives size 1, offsetSeed 0 gives a start offset
            // of 4, and valueSeed 0 gives a start value of 109.
            val size = 1 - sizeSeed * 3
            var value = valueSeed * 3 + 109
            var offset = 4 - offsetSeed * 3
            val source = encodedBytes
            val bytes = ByteArray(size)
            var position: Int
            // With no byte source, the value drops by the offset and reading starts one byte
            // later.
            if (source == null) {
                var next = offset
                next++
                position = 0
                value = -offset + value
                offset = next
            } else {
                position = 0
            }
            while (true) {
                // The loop writes before it checks, so at least one byte is written. With size 1
                // it returns after that write and never reads source.
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Each byte becomes one char with a zero high byte
                    result[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each later byte is the previous value minus source[offset], and offset advances
                // by one.
                val step = source!![offset]
                offset++
                value = -step + value
            }
        }

        /**
         * Sets the four chars used as mixing keys and shift keys.
         */
        private fun initKeys() {
            firstKey = '\uc05d'
            secondShiftKey = '\u74a8'
            firstShiftKey = '\uf96f'
            secondKey = '\u636f'
        }

        /**
         * Sets the byte source for decodeBytes and the seed value.
         */
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 150
        }
    }
}
