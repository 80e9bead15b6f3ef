/*
 * Handles an item picked from a selection control. It decodes two reference strings at run time
 * and compares the pick with each. A match on the first calls the activity's Brazil handler, and a
 * match on the second calls its USA handler; every path then asks the activity to show the form
 * items that apply. Decoding happens in the companion object. It rebuilds a string character by
 * character through two methods found by reflection, caches those methods under fixed keys in
 * DecoderRegistry.methodCache, and carries the current position in a DecoderState. The companion's
 * fields are shared by all calls.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LayoutInfo as DecoderRegistry
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class FormSelectionHandler(
    private val activity: EKYCActivity,
    private val binding: OnboardSdkActivityEkycBinding
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * An exception raised while decoding propagates out of invoke, so neither country handler runs
     * and the form items are not refreshed.
     */
    override fun invoke(selectedItem: String) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // This single-slot array works as an out parameter, and transformChars writes the decoded
        // String into slot 0.
        val firstOption = arrayOfNulls<Any>(1)
        transformChars(
            "",
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1,
            74 - ExpandableListView.getPackedPositionGroup(0L),
            false,
            Color.rgb(0, 0, 0) + 16777218,
            firstOption
        )
        // Kotlin's == on Strings compares content, so intern() does not change the outcome of this
        // comparison.
        if (selectedItem == (firstOption[0] as String).intern()) {
            // The early return means the second string is never decoded once the first one
            // matches.
            activity.handleBrazilSelection(binding = binding)
            activity.showNecessaryFormItems()
            return
        }

        // These arguments for the second decode are computed from platform calls with fixed inputs
        // rather than written as literals.
        val secondLength = 1 - android.os.Process.getGidForName("")
        val secondOffset = ImageFormat.getBitsPerPixel(0) + 85
        val complexToFloat = TypedValue.complexToFloat(0)
        val secondRotation = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val secondOption = arrayOfNulls<Any>(1)
        transformChars("", secondLength, secondOffset, false, secondRotation, secondOption)
        // If neither string matches, no country handler runs, but the form items are still
        // refreshed below.
        if (selectedItem == (secondOption[0] as String).intern()) {
            activity.handleUSASelection(binding = binding)
        }

        activity.showNecessaryFormItems()
    }

    /**
     * These fields are static-like state shared by every instance and every decode call.
     */
    companion object {
        /**
         * buildStringFromBytes reads these key bytes starting at index indexSeed + 5.
         */
        private var stringKeyBytes: ByteArray? = byteArrayOf()
        /**
         * Subtracting 5 from this value gives the index seed that every method-name lookup passes
         * to buildStringFromBytes.
         */
        private var stringKeyOffset = 4
        private var stepIndex = 0
        private var stepSeed = 1
        /**
         * This value is passed unchanged as the second argument of every reflective decode call.
         */
        private var cancelFlag = 1270198630

        // Decodes an obfuscated string and stores it in result[0]
        private fun transformChars(
            encoded: String,
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            result: Array<Any?>
        ) {
            val chars: CharArray

            // stepSeed is never reassigned in this class. It stays 1, so stepIndex becomes 2 here
            // and the branch at 193 is the one taken.
            stepIndex = (stepSeed + 1) % 128

            if (stepIndex % 2 != 0) {
                chars = encoded.toCharArray()
                val trap = 35 / 0

            } else {
                chars = encoded.toCharArray()
            }
            // The DecoderState is passed to the advance method as both arguments. The loop never
            // increments index itself, so moving to the next character depends on that call.
            val instance = DecoderState()
            // This is declared var because the reversal step replaces the whole array.
            var charArray = CharArray(length)
            instance.index = 0

            try {
                while (instance.index < length) {
                    // Each output character starts as the encoded character's code plus offset.
                    // The reflective decode method then replaces it, receiving that code and
                    // cancelFlag.
                    instance.current = chars[instance.index].code
                    val shifted = (offset + instance.current).toChar()
                    charArray[instance.index] = shifted

                    // Each method is looked up once per cache key and stored, so later characters
                    // and later calls skip the reflective lookup.
                    val decodeCache = DecoderRegistry.methodCache
                    var decodeMethod = decodeCache.get(-1527143316)
                    if (decodeMethod == null) {
                        val decoderClass = DecoderRegistry.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0) + 41960).toChar(),
                            2251 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.indexOf("", '0', 0) + 30
                        ) as Class<*>
                        val seed = (stringKeyOffset - 5).toByte()
                        val nextSeed = (-seed).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        buildStringFromBytes(seed, nextSeed.toShort(), (nextSeed - 1).toByte(), methodName)
                        // The method is looked up with an (Int, Int) signature and invoked with a
                        // null receiver, which works only for a static method.
                        decodeMethod = decoderClass.getMethod(
                            methodName[0] as String,
                            Int::class.java,
                            Int::class.java
                        )
                        decodeCache.put(-1527143316, decodeMethod)
                    }
                    // The reflective call returns a boxed value, which is cast to Char.
                    charArray[instance.index] =
                        (decodeMethod as Method).invoke(null, shifted.code, cancelFlag) as Char

                    // Advances the decoder state to the next character
                    val advanceCache = DecoderRegistry.methodCache
                    // All three advance lookups share key 1424251102, so whichever runs first
                    // fills the cache for the others.
                    var advanceMethod = advanceCache.get(1424251102)
                    if (advanceMethod == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val advanceClass = DecoderRegistry.loadClass(
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 485,
                            Gravity.getAbsoluteGravity(0, 0) + 29
                        ) as Class<*>
                        val seed = (stringKeyOffset - 5).toByte()
                        val nextSeed = (seed + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        buildStringFromBytes(seed, nextSeed.toShort(), nextSeed, methodName)
                        advanceMethod = advanceClass.getMethod(
                            methodName[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        advanceCache.put(1424251102, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, instance, instance)
                }

                // This rotates left by rotation positions. For length 5, rotation 2 and "abcde",
                // the first copy puts a and b at positions 3 and 4, and the second moves c, d and
                // e to the front, giving "cdeab". Rotation must not exceed length, or length minus
                // rotation turns negative and arraycopy throws.
                if (rotation > 0) {
                    instance.rotation = rotation

                    val tmp = CharArray(length)
                    System.arraycopy(charArray, 0, tmp, 0, length)
                    System.arraycopy(
                        tmp,
                        0,
                        charArray,
                        length - instance.rotation,
                        instance.rotation
                    )
                    System.arraycopy(
                        tmp,
                        instance.rotation,
                        charArray,
                        0,
                        length - instance.rotation
                    )
                    stepIndex = (stepSeed + 35) % 128
                }

                // With stepSeed fixed at 1, stepIndex is 62 here, which is even. Each step
                // therefore copies charArray[length - index - 1], so "abc" becomes "cba".
                if (reverse) {
                    val tmp = CharArray(length)
                    instance.index = 0
                    while (true) {
                        if (instance.index < length) {
                            stepIndex = (stepSeed + 61) % 128
                            if (stepIndex % 2 == 0) {
                                tmp[instance.index] =
                                    charArray[length - instance.index - 1]
                                val advanceCache = DecoderRegistry.methodCache
                                var advanceMethod = advanceCache.get(1424251102)
                                if (advanceMethod == null) {
                                    val advanceClass = DecoderRegistry.loadClass(
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 485,
                                        Gravity.getAbsoluteGravity(0, 0) + 29
                                    ) as Class<*>
                                    val seed = (stringKeyOffset - 5).toByte()
                                    val nextSeed = (seed + 1).toByte()
                                    val methodName = arrayOfNulls<Any>(1)
                                    buildStringFromBytes(seed, nextSeed.toShort(), nextSeed, methodName)
                                    advanceMethod = advanceClass.getMethod(
                                        methodName[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    advanceCache.put(1424251102, advanceMethod)
                                }
                                (advanceMethod as Method).invoke(null, instance, instance)

                            } else {
                                tmp[instance.index] =
                                    charArray[length - instance.index]
                                val advanceCache = DecoderRegistry.methodCache
                                var advanceMethod = advanceCache.get(1424251102)
                                if (advanceMethod == null) {
                                    val advanceClass = DecoderRegistry.loadClass(
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                        485 - View.resolveSize(0, 0),
                                        KeyEvent.keyCodeFromString("") + 29
                                    ) as Class<*>
                                    val seed = (stringKeyOffset - 5).toByte()
                                    val nextSeed = (seed + 1).toByte()
                                    val methodName = arrayOfNulls<Any>(1)
                                    buildStringFromBytes(seed, nextSeed.toShort(), nextSeed, methodName)
                                    advanceMethod = advanceClass.getMethod(
                                        methodName[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    advanceCache.put(1424251102, advanceMethod)
                                }
                                (advanceMethod as Method).invoke(null, instance, instance)
                            }
                        } else {
                            // The reversed copy replaces charArray only after every position has
                            // been filled.
                            charArray = tmp
                            break
                        }
                    }
                }

                // The result is written only when every step succeeded; on failure slot 0 stays
                // null.
                result[0] = String(charArray)
            } catch (th: Throwable) {
                // Reflection wraps exceptions thrown by an invoked method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and a throwable without a cause is rethrown as it is.
                val cause = th.cause
                cause ?: throw th
                throw cause

            }
        }

        // Builds a reflective method name from the key bytes and stores it in result[0]
        private fun buildStringFromBytes(
            indexSeed: Byte,
            valueSeed: Short,
            lengthSeed: Byte,
            result: Array<Any?>
        ) {
            // Output bytes form a running sum. The first byte is valueSeed * 3 + 98, and each
            // later byte adds the next key byte. Only the low 8 bits of the Int survive toByte, so
            // sums wrap around.
            var value = valueSeed * 3 + 98
            // The output length is lengthSeed * 3 + 1; for example, a lengthSeed of 1 gives 4
            // bytes built from 3 key bytes.
            val size = lengthSeed * 3 + 1
            var keyIndex = indexSeed + 4
            val byteArray = stringKeyBytes
            val bArr = ByteArray(size)
            val last = size - 1
            var position: Int
            if (byteArray == null) {
                value += last
                position = 0
            } else {
                position = 0
            }
            // The loop writes a byte and stops after the last position, so a size of 1 reads no
            // key bytes. Decoding with ISO-8859-1 maps each byte to exactly one character.
            while (true) {
                bArr[position] = value.toByte()
                if (position == last) {
                    result[0] = String(bArr, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                position++
                value = byteArray!![keyIndex] + value
            }
        }

    }
}
