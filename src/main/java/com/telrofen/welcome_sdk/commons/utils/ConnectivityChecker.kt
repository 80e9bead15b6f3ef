/*
 * Reports whether the device has a connected active network. hasNetworkConnection builds a
 * system-service name with decodeString and casts the service it gets to ConnectivityManager.
 * decodeString runs each character through three static helpers found by reflection, loaded
 * through LayoutInfo and cached in LayoutInfo.methodCache, and getScratch builds those helpers'
 * names from the companion's byte table. All decoding inputs and counters live in the companion
 * and are shared by every instance. The companion init must set them before either path runs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo

import java.lang.reflect.Method

public class ConnectivityChecker(private val context: Context) {
    public fun hasNetworkConnection(): Boolean {
        val context = this.context
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val length = 12 - (ViewConfiguration.getTouchSlop() shr 8)
        val seed = TextUtils.indexOf("", "").toChar()
        val serviceName = arrayOfNulls<Any>(1)
        // The three arguments come from platform calls rather than literals. decodeString writes
        // its String into the one-slot array, and getSystemService then uses it as the service
        // name.
        decodeString(packedPositionType, length, seed, serviceName)
        val systemService = context.getSystemService((serviceName[0] as String).intern())
        // The cast requires the returned service to be a ConnectivityManager. activeNetworkInfo is
        // null when no network is active, and that case falls through to false.
        val activeNetworkInfo = (systemService as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo != null) {
            // Trace for the first call: checkSeed is 1 after init, so i1 is 76, which is even, and
            // the connection flag is checked below.
            val i1 = checkSeed + 75
            checkCounter = i1 % 128
            if (i1 % 2 != 0) {
                activeNetworkInfo.isConnected
                throw NullPointerException()
            }
            if (activeNetworkInfo.isConnected) {
                // checkSeed changes only on a connected result. From i1 76, checkCounter is 76, so
                // checkSeed becomes 105.
                val i2 = checkCounter + 29
                checkSeed = i2 % 128
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * State shared by every instance: the byte table read by getScratch, the character source
         * and key passed to decodeString's helpers, and two counter pairs stepped mod 128 by
         * decodeString and hasNetworkConnection.
         */
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var encodedChars: CharArray = CharArray(0)
        private var decodeKey: Long = 0
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 0
        private var checkCounter: Int = 0
        private var checkSeed: Int = 0

        /**
         * The lookup fields must be filled before any decodeString or getScratch call. The
         * counters are reset to 0 and 1, so the first decode starts from decodeCounter 0 and the
         * first check starts from checkSeed 1.
         */
        init {
            initLookup()
            decodeCounter = 0
            decodeSeed = 1
            checkCounter = 0
            checkSeed = 1
            initLookupTables()
            val i6 = checkSeed + 71
            checkCounter = i6 % 128
        }

        @JvmStatic
        internal fun initLookup() {
            decodeTable = ByteArray(0)
            decodeBase = 175
        }

        @JvmStatic
        internal fun initLookupTables() {
            encodedChars = CharArray(0)
            decodeKey = 4265276545716546877L
        }

        /**
         * Decodes an obfuscated string into out[0] using helper methods
         * resolved by reflection and cached in LayoutInfo.
         */
        @JvmStatic
        private fun decodeString(
            offset: Int,
            length: Int,
            seed: Char,
            out: Array<Any?>
        ) {
            val state = DecoderState()
            // values holds one long per output character. This loop has no increment of its own.
            // It ends only because the third helper, which receives state, advances state.index;
            // nothing else here changes it.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val step = decodeCounter + 69
                decodeSeed = step % 128
                // decodeCounter does not change inside this loop, so a single call takes the same
                // branch at every index. On the first call step is 69, which is odd, so the else
                // branch reads encodedChars[offset + index].
                if (step % 2 == 0) {
                    val encoded = encodedChars[offset shr index]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        // Each helper is looked up in LayoutInfo.methodCache by a fixed int key.
                        // On a miss, the class comes from LayoutInfo.loadClass with three values
                        // computed from platform calls and the name comes from getScratch. The
                        // Method is then stored, so later iterations and calls skip the lookup.
                        val cache = LayoutInfo.methodCache
                        var method = cache[-764543712]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 2090,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), name)
                            // getMethod needs a public method taking one primitive int, which
                            // matches the single boxed Int in args.
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-764543712, method)
                        }
                        // invoke with a null receiver calls a static method. The boxed result must
                        // be a Long, or the cast throws ClassCastException.
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception. Lookup
                        // failures that have no cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    val mixed: Long
                    try {
                        // The second helper receives the first result, the position, decodeKey and
                        // the seed's char code. Its signature of three primitive longs and an int
                        // matches these four boxed arguments.
                        val args = arrayOf<Any?>(charValue, index.toLong(), decodeKey, seed.code)
                        val cache = LayoutInfo.methodCache
                        var method = cache[1338015595]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = LayoutInfo.loadClass(
                                (41960 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                2250 - TextUtils.lastIndexOf("", '0', 0, 0),
                                28 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (-minusOne).toByte().toInt(), name)
                            val longType = Long::class.javaPrimitiveType
                            method = cls.getMethod(
                                name[0] as String,
                                longType,
                                longType,
                                longType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(1338015595, method)
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each index gets its own slot, so the second pass converts results only after
                    // every helper call has run.
                    values[index] = mixed
                    try {
                        // The same DecoderState is passed as both arguments. This is the only call
                        // in the loop that can move state.index forward.
                        val args = arrayOf<Any?>(state, state)
                        val cache = LayoutInfo.methodCache
                        var method = cache[-1823624623]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = LayoutInfo.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 2172,
                                80 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (minusOne + 4).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1823624623, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val encoded = encodedChars[offset + index]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        val cache = LayoutInfo.methodCache
                        // Same cache key as the other branch, so whichever branch resolves this
                        // Method first supplies it to the other. The lookup here differs only in
                        // how the loadClass arguments are computed.
                        var method = cache[-764543712]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = LayoutInfo.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                2089 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                TextUtils.indexOf("", "") + 30
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-764543712, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed: Long
                    try {
                        val args = arrayOf<Any?>(charValue, index.toLong(), decodeKey, seed.code)
                        val cache = LayoutInfo.methodCache
                        var method = cache[1338015595]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (41959 - (android.os.Process.myTid() shr 22)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2251,
                                77 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (-minusOne).toByte().toInt(), name)
                            val longType = Long::class.javaPrimitiveType
                            method = cls.getMethod(
                                name[0] as String,
                                longType,
                                longType,
                                longType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(1338015595, method)
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = LayoutInfo.methodCache
                        // Key -1823624623 is also used in the other branch and in the second pass,
                        // so all three sites share one resolved Method.
                        var method = cache[-1823624623]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = LayoutInfo.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                TextUtils.lastIndexOf("", '0') + 2173,
                                78 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            getScratch(zero.toShort(), minusOne, (minusOne + 4).toByte().toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1823624623, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: toInt().toChar() keeps only the low 16 bits of each long. For example,
            // 65601 (0x10041) becomes char 0x41.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Only this pass changes decodeCounter between calls. On the first call decodeSeed
                // is 69, so decodeCounter becomes 192 % 128 = 64.
                val step = decodeSeed + 123
                decodeCounter = step % 128
                chars[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = LayoutInfo.methodCache
                    var method = cache[-1823624623]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            Color.red(0) + 2172,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        getScratch(zero.toShort(), minusOne, (minusOne + 4).toByte().toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1823624623, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out[0] is written only after both passes finish, so an exception from any helper
            // leaves it untouched.
            out[0] = String(chars)
        }

        /**
         * Decodes a name from the byte table into out[0].
         */
        @JvmStatic
        private fun getScratch(
            s: Short,
            b: Byte,
            i: Int,
            out: Array<Any?>
        ) {
            // value starts at 100 - i and becomes the first byte. Each later byte is the previous
            // one plus the next table entry, a running sum that wraps when narrowed to Byte.
            var value = 100 - i
            val table = decodeTable
            // tableIndex starts at b + 4 and is incremented before each read, so with b of -1 the
            // first entry read would be table[4].
            var tableIndex = b + 4
            // The output length is s * 3 + 1, so s of 0 gives one byte. Every caller here passes s
            // of 0, so the loop writes value once and returns before reading the table.
            val size = s * 3 + 1
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            // With a null table, the starting value is replaced by tableIndex + last, using the
            // index from before its first increment.
            if (table == null) {
                value = tableIndex + last
                position = -1
            }
            while (true) {
                tableIndex++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // The String(byte[], int) constructor takes a high byte, here 0, so each byte
                    // becomes a character from 0 to 255 built from its low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += table!![tableIndex]
            }
        }
    }
}
