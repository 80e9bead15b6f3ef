/*
 * Supplies INSTANCE, a Function3 that builds a Triple of (Long, String, Long) from its three
 * arguments on top of Kotlin's FunctionReferenceImpl. The companion's init builds INSTANCE, and
 * the name and signature handed to that superclass come from decodeString while it does.
 * decodeString walks its text one character at a time and takes two indices and a mixing step from
 * helper methods found by reflection and cached in LayoutInfo.methodCache. It then XORs each
 * character with a running key and three fixed keys. All counters and keys live in the companion
 * and are shared by every call.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the [Triple] constructor. Its name and signature are decoded at runtime.
 */
@Suppress("INVISIBLE_MEMBER")
internal class CreateTripleFunction internal constructor() :
    FunctionReferenceImpl(3, Triple::class.java, referenceName(), referenceSignature(), 0),
    Function3<Long, String, Long, Any?> {

    /**
     * counter is written only in the companion's init, where it ends at 44, so next here is always
     * 55, odd, and the triple is returned.
     */
    override fun invoke(first: Long, second: String, third: Long): Triple<Long, String, Long> {
        val step = counter + 123
        counterMirror = step % 128
        val triple = createTriple(first, second, third)
        val next = counter + 11
        counterMirror = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return triple
    }

    companion object {
        // 0xD514D671EB09A2FA
        private const val KEY_MASK = -0x2AEB298E14F65D06L

        /**
         * Bytes that decodeName adds to its running byte value; set by initTable.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'
        private var decodeCounter = 0
        private var decodeCounterMirror = 0
        private var counter = 0
        private var counterMirror = 0

        @JvmField
        val INSTANCE: CreateTripleFunction

        /**
         * The order matters because referenceName and referenceSignature run as superclass
         * constructor arguments of INSTANCE. decodeString then reads decodeCounterMirror and the
         * keys, so both must be set before that constructor call.
         */
        init {
            initTable()
            decodeCounter = 0
            decodeCounterMirror = 1
            counter = 0
            counterMirror = 1
            initKeys()
            INSTANCE = CreateTripleFunction()
            val step = counterMirror + 43
            counter = step % 128
        }

        private fun referenceName(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction is folded into -1, 0 or 1 before it is added to the
            // constant, so the key depends only on that sign.
            val key = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 52024).toChar()
            val offset = TextUtils.getTrimmedLength("")
            return decodeString("", key, "", "\u0000\u0000\u0000\u0000", offset).intern()
        }

        private fun referenceSignature(): String {
            val friction = ViewConfiguration.getScrollFriction()
            // Same sign folding as referenceName, applied here to the scroll friction and below to
            // TypedValue.complexToFloat for the offset.
            val key = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
            val value = TypedValue.complexToFloat(0)
            val offset = (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1) + 1450631060
            return decodeString("", key, "", "\u0000\u0000\u0000\u0000", offset).intern()
        }

        private fun createTriple(first: Long, second: String, third: Long): Triple<Long, String, Long> {
            val triple = Triple(first, second, third)
            val step = counter + 69
            counterMirror = step % 128
            return triple
        }

        /**
         * Decodes an obfuscated string with helper methods resolved reflectively through [LayoutInfo].
         * Failures of those calls are rethrown as their cause when one is present.
         */
        private fun decodeString(text: String, key: Char, seed: String, table: String, offset: Int): String {
            // decodeCounterMirror starts at 1, and each loop pass sets it to an even decodeCounter
            // plus 79, so it stays odd. entryStep is then even and the throw is skipped.
            val entryStep = decodeCounterMirror + 65
            decodeCounter = entryStep % 128
            val tableChars = table.toCharArray()
            if (entryStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            val seedChars = seed.toCharArray()
            val textChars = text.toCharArray()
            val state = PermissionOpenSettingsScreenKt()
            val keyChars = seedChars.copyOf()
            val mixChars = tableChars.copyOf()
            // Only the first key char and the third table char differ from the inputs, shifted by
            // the key and offset arguments. Both arrays are copies, so seed and table stay as
            // passed.
            keyChars[0] = (keyChars[0].code xor key.code).toChar()
            mixChars[2] = (mixChars[2].code + offset).toChar()
            val result = CharArray(textChars.size)
            // state is a holder shared with the reflected helpers, which receive it as their
            // Object argument. index is advanced here, and value is read back from state after the
            // helpers run.
            state.index = 0
            while (state.index < textChars.size) {
                val loopStep = decodeCounter + 79
                decodeCounterMirror = loopStep % 128
                val cache = LayoutInfo.methodCache
                val first = try {
                    // Each reflected Method is looked up once per cache key and stored in
                    // LayoutInfo.methodCache, so later characters and later calls reuse it. Its
                    // class comes from LayoutInfo.resolveClass with arguments built from platform
                    // values.
                    var indexMethod = cache[2098027967]
                    if (indexMethod == null) {
                        val classKey = (TextUtils.indexOf("", "", 0) + 20883).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val owner = LayoutInfo.resolveClass(
                            classKey,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1459,
                            Gravity.getAbsoluteGravity(0, 0) + 34
                        ) as Class<*>
                        indexMethod = owner.getMethod(decodeName(-1, 0, 1), Any::class.java)
                        cache[2098027967] = indexMethod
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var indexMethod = cache[445522824]
                    if (indexMethod == null) {
                        val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 52231).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = LayoutInfo.resolveClass(
                            classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1427,
                            33 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        indexMethod = owner.getMethod(decodeName(-1, 0, 0), Any::class.java)
                        cache[445522824] = indexMethod
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index % 4 cycles through the four key chars; for index 5 it uses
                // keyChars[1].
                val keyProduct = keyChars[state.index % 4].code * 32718
                val tableChar = mixChars[first]
                try {
                    var mixMethod = cache[353839383]
                    if (mixMethod == null) {
                        val classKey = View.MeasureSpec.getMode(0).toChar()
                        val classOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 96
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = LayoutInfo.resolveClass(
                            classKey,
                            classOffset,
                            57 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        mixMethod = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[353839383] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper cached under -1751775216 turns this key product and table char into
                // the char stored back at mixChars[second]. keyChars[second] then takes
                // state.value, so later characters see an updated key.
                val nextProduct = keyChars[second].code * 32718
                val nextTableChar = mixChars[first]
                val mixed = try {
                    var charMethod = cache[-1751775216]
                    if (charMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            KeyEvent.keyCodeFromString("") + 3239,
                            (Process.myPid() shr 22) + 30
                        ) as Class<*>
                        val methodName = decodeName(-1, 0, 54)
                        charMethod = owner.getMethod(
                            methodName,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1751775216] = charMethod
                    }
                    (charMethod as Method).invoke(null, nextProduct, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixChars[second] = mixed
                keyChars[second] = state.value
                val current = keyChars[second]
                val position = state.index
                // Each output char is the low 16 bits of an XOR of the updated key char, the input
                // char and the three companion keys. Each key is first XORed with KEY_MASK, and
                // intKey and charKey are narrowed to Int and Char after that XOR.
                val mixedValue = (current.code xor textChars[position].code).toLong() xor
                    (longKey xor KEY_MASK) xor
                    (intKey.toLong() xor KEY_MASK).toInt().toLong() xor
                    (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                result[position] = mixedValue.toInt().toChar()
                state.index = position + 1
            }
            return String(result)
        }

        /**
         * Builds a byte string of length 1 - 4 * count whose first byte is 120 - base, plus length
         * - 1 when nameTable is null. Each later byte adds the next nameTable byte, read from
         * index start + 5 onward, to the running value. With count 0 the length is 1 and no table
         * byte is read.
         */
        private fun decodeName(start: Int, count: Int, base: Int): String {
            val table = nameTable
            val size = 1 - count * 4
            var tableIndex = start + 4
            var value = 120 - base
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            if (table == null) {
                value = last + value
            }
            while (true) {
                index++
                tableIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Every byte maps to the character with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![tableIndex]
            }
        }

        /**
         * Called from the companion's init before INSTANCE is built.
         */
        internal fun initTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 94
        }

        /**
         * Fixed keys read by decodeString for every character; init calls this before building
         * INSTANCE.
         */
        internal fun initKeys() {
            longKey = -3092611259333762310L
            intKey = -351689990
            charKey = '\u1760'
        }
    }
}
