/*
 * Connects a MobileIntelligence submit callback to an RxJava CompletableEmitter. On failure the
 * exception is logged and passed to the emitter. On success SardineRiskSdkWrapper is notified and
 * then the emitter completes. The companion builds strings at runtime by running each character
 * through two methods. Those methods are found by reflection and cached in LayoutInfo.methodCache:
 * one transforms a character code and one advances a shared DecodeState cursor.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.sardine.ai.mdisdk.MobileIntelligence
import io.reactivex.CompletableEmitter
import java.lang.reflect.Method
import timber.log.Timber

class UploadEventsCallback internal constructor(
    private val wrapper: SardineRiskSdkWrapper,
    private val emitter: CompletableEmitter
) : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {

    /**
     * Logs through Timber first, then ends the Completable with the same exception so subscribers
     * receive the SDK's own error.
     */
    override fun onError(exception: Exception) {
        Timber.e(exception, decrypt("", 51307).intern())
        emitter.onError(exception)
    }

    override fun onSuccess(response: MobileIntelligence.SubmitResponse) {
        handleResponse(response)
    }

    private fun handleResponse(response: MobileIntelligence.SubmitResponse) {
        decrypt("", 45191)
        // Runs before onComplete, so the wrapper's handling finishes before downstream subscribers
        // continue.
        SardineRiskSdkWrapper.onEventsSubmitted()
        emitter.onComplete()
    }

    companion object {
        /**
         * decodeName adds encodedNames bytes as deltas, and decrypt folds keySeed into its XOR
         * mask.
         */
        private var encodedNames: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 110
        private var keySeed: Long = 8487791552986158556L

        // Decodes an encoded string; the per-character transform and the cursor step are resolved reflectively.
        private fun decrypt(encoded: String, key: Int): String {
            try {
                val chars = encoded.toCharArray()
                val state = DecodeState()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.position = 0
                // Only the reflected advance call moves the cursor, so this loop depends on it to
                // end.
                while (state.position < chars.size) {
                    val position = state.position
                    val value = transformMethod().invoke(null, chars[position].code, state, state) as Long
                    // Each transformed code is stored XORed with a fixed mask derived from
                    // keySeed.
                    values[position] = value xor (keySeed xor 0x69eac8bf1b30c788L)
                    advanceMethod().invoke(null, state, state)
                }
                val decoded = CharArray(length)
                state.position = 0
                while (state.position < chars.size) {
                    val position = state.position
                    // Narrowing the long to Int and then Char keeps only its low 16 bits.
                    decoded[position] = values[position].toInt().toChar()
                    advanceMethod().invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective invoke wraps thrown exceptions, so the cause is rethrown to surface
                // the underlying error.
                throw e.cause ?: e
            }
        }

        /**
         * Looks up the transform method once and caches it under a fixed key, so later calls skip
         * reflection.
         */
        private fun transformMethod(): Method {
            val cache = LayoutInfo.methodCache
            var method = cache.get(-1413310844)
            if (method == null) {
                val owner = LayoutInfo.resolveClass(58456.toChar(), 2310, 57) as Class<*>
                method = owner.getMethod(
                    decodeName(0, 1, 0),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                cache.put(-1413310844, method)
            }
            return method as Method
        }

        private fun advanceMethod(): Method {
            val cache = LayoutInfo.methodCache
            var method = cache.get(-1341534857)
            if (method == null) {
                val owner = LayoutInfo.resolveClass(46424.toChar(), 2280, 30) as Class<*>
                method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                cache.put(-1341534857, method)
            }
            return method as Method
        }

        /**
         * Builds the name one byte at a time. The length is 1 - 2 * lengthSeed, and the first byte
         * comes from valueSeed. Each later byte adds the next encodedNames entry to the previous
         * value, and the result is read as ISO-8859-1.
         */
        private fun decodeName(offsetSeed: Short, valueSeed: Short, lengthSeed: Short): String {
            val length = 1 - lengthSeed * 2
            var index = 3 - offsetSeed * 3
            var value = valueSeed + 104
            val source = encodedNames
            val out = ByteArray(length)
            val last = length - 1
            if (source == null) {
                value += last
            }
            var i = 0
            while (true) {
                out[i] = value.toByte()
                index++
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                value = source!![index] + value
            }
        }
    }
}
