/*
 * Logs the result of sending a batch of interview events: EventBatchLogger receives the server's
 * ResponseSuccess and writes a Timber debug line holding the event list and the response's success
 * flag. The text around those two values comes from decryptString. decryptString runs each pair of
 * characters through 16 rounds, and their steps are static methods found by reflection and cached
 * in LayoutInfo.isDuplicateParentStateEnabled. The companion's counters are shared by every
 * instance, and invoke must store invokeCounter before logResponse reads it.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.isLayoutRequested
import java.lang.reflect.Method
import timber.log.Timber

internal class EventBatchLogger(private val events: List<InterviewEvent>) : Function1<ResponseSuccess, Unit> {
    override fun invoke(
        response: ResponseSuccess
    ) {
        // logCounter starts at 1 and logResponse always leaves it odd, so this sum is even, marker
        // is 90 and invoke returns; for example 1 + 55 = 56.
        val counter = logCounter + 55
        invokeCounter = counter % 128
        val marker = if (counter % 2 != 0) 7 else 90
        // The response is logged before the marker check, so logging happens on both paths.
        logResponse(response = response)
        if (marker == 90) {
            return
        }
        throw NullPointerException()
    }

    private fun logResponse(
        response: ResponseSuccess
    ) {
        val success = response.isSuccess
        val builder = StringBuilder(44)
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of AudioTrack.getMaxVolume() becomes -1, 0 or 1 and is added to 15 to set how
        // many decoded characters the prefix keeps.
        val prefix = decryptString("", (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 15).intern()
        builder.append(prefix).append(events)
        // KeyEvent.getMaxKeyCode() shifted right by 16, plus 7, sets how many decoded characters
        // the suffix keeps.
        val suffix = decryptString("", (KeyEvent.getMaxKeyCode() shr 16) + 7).intern()
        Timber.Forest.d(builder.append(suffix).append(success).toString())
        // This reads the invokeCounter that invoke just stored: on the first call 56 + 89 = 145,
        // so logCounter becomes 17 and the odd sum returns.
        val counter = invokeCounter + 89
        logCounter = counter % 128
        if (counter % 2 != 0)
            return
        throw NullPointerException()
    }

    private companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed = 248
        private var decryptCounter = 0
        private var decryptSeed = 1
        private var invokeCounter = 0
        private var logCounter = 1
        /**
         * Each shift key is XORed with the same 64-bit constant and cut to a char before use in
         * the left-shift term; the mix keys go to the reflective step unchanged.
         */
        private const val firstMixKey = '\u4887'
        private const val secondShiftKey = '\u66c9'
        private const val firstShiftKey = '\ua735'
        private const val secondMixKey = '\uebd0'

        // Decodes character pairs through 16 mixing rounds; the mixing step is looked up reflectively and cached.
        private fun decryptString(encoded: String?, length: Int): String {
            val source: CharArray
            // A null input throws NullPointerException.
            if (encoded != null) {
                // decryptSeed starts at 1 and this function keeps it odd, so entry is even and the
                // odd branch is skipped; for example 1 + 95 = 96.
                val entry = decryptSeed + 95
                decryptCounter = entry % 128
                if (entry % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
                decryptSeed = (decryptCounter + 33) % 128
            } else {
                throw NullPointerException()
            }
            // The returned object holds the read position in its cancel field, which is reset to 0
            // for each call.
            val state = isLayoutRequested()
            val decoded = CharArray(source.size)
            state.cancel = 0
            val pair = CharArray(2)
            // Each pass reads the characters at cancel and cancel + 1, so the input needs an even
            // length.
            while (state.cancel < source.size) {
                var index = state.cancel
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                // sum restarts at 58224 for every pair and drops by 40503 after each round, so
                // each of the 16 rounds mixes in a different value and the last round ends at
                // -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decryptSeed = (decryptCounter + 119) % 128
                    val second = pair[1]
                    val first = pair[0]
                    // The first character plus sum is XORed with the first character shifted left
                    // by 4 plus the converted key. This, with the first character shifted right by
                    // 5, goes to the reflective step, whose char result replaces the second
                    // character.
                    val firstMixed = (first.code + sum) xor ((first.code shl 4) +
                            (firstShiftKey.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    val firstValue = try {
                        val args = arrayOf<Any?>(second.code, firstMixed, firstShifted, firstMixKey.code)
                        // Both half-rounds use key 693029573 and so share one cached method; the
                        // class lookup and name decoding run only when that key is absent.
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        var method = cache.get(693029573)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = LayoutInfo.CipherOutputStream(
                                (31626 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar(),
                                KeyEvent.keyCodeFromString("") + 686,
                                64 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val methodName = decodeMethodName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            // The method is looked up with four int parameters and invoked on
                            // null, so it must be static.
                            method = type.getMethod(methodName, intType, intType, intType, intType)
                            cache.put(693029573, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the target, so the cause is
                        // rethrown when there is one; lookup failures are rethrown as they are.
                        throw e.cause ?: e
                    }
                    pair[1] = firstValue
                    val other = pair[0]
                    // The second half-round has the same shape, using the new second character and
                    // the second key pair, and its result replaces the first character.
                    val secondMixed = (firstValue.code + sum) xor ((firstValue.code shl 4) +
                            (secondShiftKey.code.toLong() xor 0x8b3dd43dc87da944uL.toLong()).toInt().toChar().code)
                    val secondShifted = firstValue.code ushr 5
                    val secondValue = try {
                        val args = arrayOf<Any?>(other.code, secondMixed, secondShifted, secondMixKey.code)
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        var method = cache.get(693029573)
                        if (method == null) {
                            val type = LayoutInfo.CipherOutputStream(
                                (TextUtils.getOffsetAfter("", 0) + 31626).toChar(),
                                686 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                Color.red(0) + 65
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val methodName = decodeMethodName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(methodName, intType, intType, intType, intType)
                            cache.put(693029573, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondValue
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back to the positions it was read from.
                val position = state.cancel
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // Advances the position held in the state object.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = LayoutInfo.isDuplicateParentStateEnabled
                    var method = cache.get(1611344572)
                    if (method == null) {
                        method = (LayoutInfo.CipherOutputStream(
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31652).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 339,
                            78 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1611344572, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded characters are returned, so length must not exceed the
            // input size.
            val result = String(decoded, 0, length)
            // In the first call the rounds leave decryptSeed at 87, so decryptCounter becomes 100
            // here.
            decryptCounter = (decryptSeed + 13) % 128
            return result
        }

        /**
         * Builds 1 - 3 * lengthFactor bytes. The first byte is seed * 3 + 109, and each later byte
         * subtracts a byte of methodNameBytes read from offset + 5 onward. With the arguments (0,
         * -1, 0) the length is 1, so the loop returns after the first byte.
         */
        private fun decodeMethodName(seed: Int, offset: Short, lengthFactor: Int): String {
            val length = 1 - lengthFactor * 3
            val bytes = methodNameBytes
            var position = offset + 4
            var value = seed * 3 + 109
            val decoded = ByteArray(length)
            var index = -1
            val last = length - 1
            // When methodNameBytes is null the start value is lowered by position, and only a
            // one-byte result avoids reading the array.
            if (bytes == null) {
                value += -position
                index = -1
            }
            while (true) {
                index++
                position++
                decoded[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                value += -bytes!![position]
            }
        }
    }
}
