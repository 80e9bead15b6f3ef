/*
 * Sends OkHttp log messages to Timber under a tag that is worked out on each call instead of being
 * stored as text. The tag comes from decrypt. It first passes every keyTable entry through a
 * static Int method found by reflection. It then runs each pair of Ints in its input through
 * sixteen key-xor rounds and writes four chars per pair. All reflective lookups share
 * LayoutInfo.methodCache, so class resolution and decodeName run only when the cache has no entry
 * for that key.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.LayoutInfo

import java.lang.reflect.Method

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

/**
 * Stateless singleton handed to HttpLoggingInterceptor as its Logger; every message goes to Timber
 * at debug level.
 */
internal object DefaultHttpLoggingInterceptor : HttpLoggingInterceptor.Logger {

    private const val NAME_SEED = 55

    private val nameBytes = byteArrayOf()

    private val keyTable = intArrayOf()

    override fun log(message: String) {
        // The tag is rebuilt on each call; its length is a platform value shifted right by 24,
        // plus 10, and decrypt returns exactly that many chars.
        Timber.tag(decrypt(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10).intern())
            .d(message)
    }

    /**
     * Decodes an obfuscated string constant with a 16-round block scheme over [keyTable];
     * parts of the work are done by methods looked up reflectively and cached in [LayoutInfo.methodCache].
     */
    private fun decrypt(data: IntArray, length: Int): String {
        val state = BlockCipherState()
        val block = CharArray(4)
        val output = CharArray(data.size * 2)
        var keys = keyTable
        val transformedKeys = IntArray(keys.size)
        for (i in keys.indices) {
            val value = keys[i]
            transformedKeys[i] = try {
                val cache = LayoutInfo.methodCache
                // Maps each keyTable entry through a static method that takes one Int, found by
                // reflection and cached under 346812283.
                var method = cache[346812283]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = LayoutInfo.resolveClass(
                        (53942 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 750,
                        65 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    // 55 is binary 110111, so NAME_SEED and 0xb is 3, shifted is 0 and decodeName
                    // gets (3, 0, 0).
                    val seed = (NAME_SEED and 0xb).toByte()
                    val shifted = (seed - 3).toByte()
                    method = cls.getMethod(
                        decodeName(seed.toInt(), shifted.toInt(), shifted.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[346812283] = method
                }
                (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // Reflection wraps anything the called method throws in InvocationTargetException;
                // rethrowing the cause passes the original exception on, and the wrapper is thrown
                // only when it has no cause.
                throw e.cause ?: e
            }
        }
        keys = transformedKeys
        val keyCount = keys.size
        val roundKeys = IntArray(keyCount)
        var sourceKeys = keyTable
        val transformedSource = IntArray(sourceKeys.size)
        for (i in sourceKeys.indices) {
            val value = sourceKeys[i]
            transformedSource[i] = try {
                val cache = LayoutInfo.methodCache
                // This pass uses the same cache key, 346812283, as the pass above, so once either
                // pass has stored the method the other reuses it and never evaluates its own class
                // arguments.
                var method = cache[346812283]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val classKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            + 53942).toChar()
                    val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 751
                    val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = LayoutInfo.resolveClass(
                        classKey,
                        classOffset,
                        (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 65
                    ) as Class<*>
                    val seed = (NAME_SEED and 0xb).toByte()
                    val shifted = (seed - 3).toByte()
                    method = cls.getMethod(
                        decodeName(seed.toInt(), shifted.toInt(), shifted.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[346812283] = method
                }
                (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        sourceKeys = transformedSource
        // roundKeys holds this second pass's results, and the block loop reads indices 0 through
        // 17, so it needs at least 18 keys.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
        state.index = 0
        // Each block reads data[index] and data[index + 1], so data is consumed in pairs; the
        // reflected call at the end of the loop moves state on.
        while (state.index < data.size) {
            val index = state.index
            val firstWord = data[index]
            // Splits each Int into its high and low 16 bits, which are then joined again into the
            // left and right halves.
            block[0] = (firstWord shr 16).toChar()
            block[1] = firstWord.toChar()
            block[2] = (data[index + 1] shr 16).toChar()
            block[3] = data[index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            BlockCipherState.permuteKeys(roundKeys)
            // In each round, left is xored with roundKeys[round] and passed through roundFunction.
            // The reflected method under 1128742273 combines that with state into the new right,
            // and the old right becomes left.
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = BlockCipherState.roundFunction(state.left)
                val next = try {
                    val cache = LayoutInfo.methodCache
                    var method = cache[1128742273]
                    if (method == null) {
                        val cls = LayoutInfo.resolveClass(
                            (View.resolveSizeAndState(0, 0, 0) + 51699).toChar(),
                            2897 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.getTrimmedLength("") + 29
                        ) as Class<*>
                        // NAME_SEED and 1 is 1 and shifted is 0, so the name comes from
                        // decodeName(1, 0, 0).
                        val seed = (NAME_SEED and 1).toByte()
                        val shifted = (seed - 1).toByte()
                        method = cls.getMethod(
                            decodeName(seed.toInt(), shifted.toInt(), shifted.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[1128742273] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            val left = state.left
            val right = state.right
            // After the rounds, the halves swap back and are xored with roundKeys[16] and
            // roundKeys[17].
            val newRight = left xor roundKeys[16]
            state.right = newRight
            val newLeft = right xor roundKeys[17]
            state.left = newLeft
            block[0] = (newLeft ushr 16).toChar()
            block[1] = newLeft.toChar()
            block[2] = (newRight ushr 16).toChar()
            block[3] = newRight.toChar()
            BlockCipherState.permuteKeys(roundKeys)
            val position = state.index
            // Writes four chars starting at position * 2, so a block at data index 2 fills
            // output[4..7], matching output's two chars per input Int.
            output[position * 2] = block[0]
            output[position * 2 + 1] = block[1]
            output[position * 2 + 2] = block[2]
            output[position * 2 + 3] = block[3]
            // Advances the state to the next block.
            try {
                val cache = LayoutInfo.methodCache
                var method = cache[-446471101]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        3147 - Color.blue(0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-446471101] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are returned, so length must not exceed 2 * data.size.
        return String(output, 0, length)
    }

    /** Builds a reflective method name from [nameBytes]. */
    private fun decodeName(first: Int, second: Int, third: Int): String {
        // The first byte is 111 - first, and each later byte is the previous one minus
        // nameBytes[index], starting at index 4 - second * 3. With third = 0 the size is 1 and the
        // loop never runs, so decodeName(3, 0, 0) returns the single byte 108.
        var current = 111 - first
        var index = 4 - second * 3
        val size = 1 - third * 2
        val bytes = ByteArray(size)
        val last = size - 1
        var position = 0
        bytes[position] = current.toByte()
        while (position != last) {
            position++
            current = -nameBytes[index] + current
            index++
            bytes[position] = current.toByte()
        }
        return String(bytes, Charsets.ISO_8859_1)
    }
}
