/*
 * Loads machine-learning consent text from the repository, shows it on the contract view and sends
 * the user's answer back, publishing the outcome on the SDK's consent bus. getConsent stores the
 * consent id that submitConsent later sends, so a fetch has to succeed before a submit if the id
 * is to be non-null. Both repository calls run on the io scheduler and report on the main thread,
 * and their subscriptions are held in one CompositeDisposable that onDestroy clears. Failures are
 * logged to Timber with text built by companion helpers, which call static methods looked up by
 * reflection and kept in a shared cache.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class MachineLearningConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val contractView: MachineLearningConsentContract.View
) : BaseModulePresenter(contractView), MachineLearningConsentContract.Presenter {

    /**
     * Holds every fetch and submit subscription so that onDestroy cancels all of them at once;
     * once it is disposed, RxJava disposes anything added later straight away, so calls made after
     * onDestroy never deliver.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only by a successful getConsent and read by submitConsent; it stays null until a fetch
     * succeeds, and a later fetch overwrites it.
     */
    private var machineLearningConsentId: String? = null

    override fun getConsent(regulationType: String, language: String, type: String) {
        // Work runs on the io scheduler and results are observed on the main thread, so the view
        // is only touched from the UI thread.
        disposables.add(repository.fetchConsent(regulationType, language, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consent: ResponseConsent ->
                    machineLearningConsentId = consent.machineLearningConsentId
                    // The id is stored before the view is updated, so a submit made from the shown
                    // consent already sees it.
                    contractView.showConsent(consent.title(), consent.consentText())
                },
                { error: Throwable -> logConsentError(error) }
            ))
    }

    override fun onDestroy() {
        // Cancels pending fetch and submit work, so no result is delivered to a destroyed view.
        disposables.dispose()
    }

    override fun publishResult(result: MachineLearningConsentResult) {
        // Sends the result to the base-class overload along with the SDK-wide machine-learning
        // consent bus.
        publishResult(IncodeWelcome.getInstance().machineLearningConsentBus, result)
    }

    override fun submitConsent(isSigned: Boolean) {
        // Sends whichever id the last successful fetch stored, which may be null.
        disposables.add(repository.addConsent(isSigned, machineLearningConsentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success: ResponseSuccess ->
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.SUCCESS,
                            null,
                            success.isSuccess
                        )
                    )
                },
                { error: Throwable -> logSubmitError(error) }
            ))
    }

    private fun logSubmitError(throwable: Throwable) {
        // The message is built from an empty parameter array and interned; the throwable itself is
        // what Timber records.
        Timber.e(throwable, decodeSubmitErrorText(intArrayOf(), true, "").intern())
        // Publishes ERROR with the throwable attached, which separates submit failures from fetch
        // failures, where nothing is published.
        publishResult(MachineLearningConsentResult(ResultCode.ERROR, throwable))
    }

    private fun logConsentError(throwable: Throwable) {
        // The second argument is the number of characters kept from the decoded output.
        Timber.e(throwable, decodeConsentErrorText("", 23 - KeyEvent.normalizeMetaState(0)).intern())
    }

    companion object {
        /**
         * These key characters feed the two half-rounds of decodeConsentErrorText; the masked ones
         * pass through maskKey before use.
         */
        private const val FIRST_KEY = '\u9cfa'
        private const val SECOND_MASKED_KEY = '\u9cbf'
        private const val FIRST_MASKED_KEY = '\u68fd'
        private const val SECOND_KEY = '\uba70'

        // 0x8b3dd43dc87da944 as a signed value
        private const val KEY_MASK = -0x74c22bc2378256bcL

        /**
         * These companion tables are nullable, and each decoder has a separate branch for when its
         * table is null.
         */
        private val consentNameBytes: ByteArray? = byteArrayOf()
        private val submitNameBytes: ByteArray? = byteArrayOf()
        private val submitErrorTable: CharArray? = charArrayOf()

        // Looks up a cached reflective method (resolving it on first use) and calls it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is shared process-wide and keyed by the integer id, so both
                // half-rounds below, which pass the same id, resolve their method at most once
                // between them.
                val cache = LayoutInfo.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // Invoking with a null receiver calls the method statically.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions in InvocationTargetException; rethrowing the
                // cause lets callers see the real exception, and the exception itself is rethrown
                // when there is no cause.
                throw e.cause ?: e
            }
        }

        /**
         * The long XOR is cut down to an Int and then to a Char, so only the low 16 bits of
         * KEY_MASK matter and the result always lies in 0..65535.
         */
        private fun maskKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        // Decodes character pairs with a 16-round Feistel-style cipher whose round function is resolved reflectively.
        private fun decodeConsentErrorText(encoded: String, length: Int): String {
            val input = encoded.toCharArray()
            val cursor = DecodeCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Each pass consumes two characters, reading start + 1, so the input length has to be
            // even.
            while (cursor.position < input.size) {
                val start = cursor.position
                pair[0] = input[start]
                pair[1] = input[start + 1]
                // The running sum starts at a fixed value and drops by a fixed step after each of
                // the 16 rounds, so every round mixes with a different sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + maskKey(FIRST_MASKED_KEY))
                    val leftShift = left.code ushr 5
                    val firstKey = FIRST_KEY
                    // The new right half depends on the old right, the left half mixed with the
                    // sum and a masked key, the left shifted down by 5, and FIRST_KEY.
                    val mixedRight = invokeCached(
                        693029573,
                        arrayOf<Any?>(right.code, leftMix, leftShift, firstKey.code)
                    ) {
                        // This lookup runs only on a cache miss; the class is picked through
                        // LayoutInfo.resolveClass using values taken from platform calls.
                        val className = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 31626).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cipherClass = LayoutInfo.resolveClass(
                            className,
                            687 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 66
                        ) as Class<*>
                        cipherClass.getMethod(
                            decodeConsentMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    } as Char
                    // The second half-round uses this updated right half straight away, so the two
                    // half-rounds cannot swap order.
                    pair[1] = mixedRight
                    val leftValue = pair[0]
                    val rightMix = (mixedRight.code + sum) xor ((mixedRight.code shl 4) + maskKey(SECOND_MASKED_KEY))
                    val rightShift = mixedRight.code ushr 5
                    val secondKey = SECOND_KEY
                    // This mirrors the first half-round with SECOND_MASKED_KEY and SECOND_KEY, and
                    // its result replaces the left half.
                    val mixedLeft = invokeCached(
                        693029573,
                        arrayOf<Any?>(leftValue.code, rightMix, rightShift, secondKey.code)
                    ) {
                        val className = ((ViewConfiguration.getLongPressTimeout() shr 16) + 31626).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cipherClass = LayoutInfo.resolveClass(
                            className,
                            686 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 65
                        ) as Class<*>
                        cipherClass.getMethod(
                            decodeConsentMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    } as Char
                    pair[0] = mixedLeft
                    sum -= 40503
                    round++
                }
                val index = cursor.position
                // The decoded pair goes back to the same two positions it was read from.
                output[index] = pair[0]
                output[index + 1] = pair[1]
                // The reflective call is the only thing that advances cursor.position; the loop
                // has no increment of its own and ends only through this call.
                invokeCached(1611344572, arrayOf<Any?>(cursor, cursor)) {
                    val className = (KeyEvent.getDeadChar(0, 0) + 31652).toChar()
                    val tableIndex = 338 - TextUtils.lastIndexOf("", '0', 0)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    (LayoutInfo.resolveClass(
                        className,
                        tableIndex,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 78
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // The output is cut down to the length argument, dropping any trailing decoded
            // characters.
            return String(output, 0, length)
        }

        private fun decodeConsentMethodName(count: Short, seed: Short, start: Int): String {
            // When count is 0, size is 1, so the loop stores the first value byte and returns
            // before it reads the source.
            val size = 1 - count * 2
            val source = consentNameBytes
            var position = 4 - seed * 2
            var value = 109 - start * 3
            val out = ByteArray(size)
            var index = 0
            // With no source table, the start value and position are adjusted before the loop.
            if (source == null) {
                value = position - value
                position++
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Every byte after the first is the previous value minus the next source byte,
                // starting at position 4 - 2 * seed.
                val step = source!![position]
                position++
                value += -step
                index = next
            }
        }

        // Decodes a slice of the character table: per-character reflective transform, rotation, reversal and shift.
        private fun decodeSubmitErrorText(params: IntArray, reverse: Boolean, encoded: String?): String {
            // The encoded string gives one flag byte per output character; a null string skips the
            // per-character chained step.
            val flags = encoded?.toByteArray(Charsets.ISO_8859_1)
            val cursor = PreviewView()
            // The parameter array is laid out as offset, length, shift, rotation, in that order.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = submitErrorTable
            // Every table entry goes through a one-argument reflective transform on each call;
            // only the Method object is cached, not the mapped characters.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (k in table.indices) {
                    val entry = table[k]
                    mapped[k] = invokeCached(-1648292243, arrayOf<Any?>(entry.code)) {
                        val className = (3931 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        (LayoutInfo.resolveClass(
                            className,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 152,
                            56 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Only the slice from offset to offset + length goes on to the later steps.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    if (flags[index].toInt() == 1) {
                        decoded[index] = invokeCached(802804090, arrayOf<Any?>(chars[index].code, previous.code)) {
                            val className = (51218 - View.combineMeasuredStates(0, 0)).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cipherClass = LayoutInfo.resolveClass(
                                className,
                                (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) + 2925,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 30
                            ) as Class<*>
                            cipherClass.getMethod(
                                decodeSubmitMethodName(0, 0, -1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        decoded[index] = invokeCached(1644169121, arrayOf<Any?>(chars[index].code, previous.code)) {
                            (LayoutInfo.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 208,
                                View.MeasureSpec.getSize(0) + 38
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // Each decoded character is carried forward, so every later character depends
                    // on all the ones before it.
                    previous = decoded[cursor.index]
                    // As in the consent decoder, the cursor is advanced only by this reflective
                    // call.
                    invokeCached(1436091114, arrayOf<Any?>(cursor, cursor)) {
                        (LayoutInfo.resolveClass(
                            (KeyEvent.getDeadChar(0, 0) + 43922).toChar(),
                            2822 - (ViewConfiguration.getTapTimeout() shr 16),
                            30 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod(decodeSubmitMethodName(0, 1, -1), Any::class.java, Any::class.java)
                    }
                }
            }
            // Rotates left by rotation; for example, with length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal happens after rotation, so for example "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every character; with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        private fun decodeSubmitMethodName(count: Int, seed: Short, start: Byte): String {
            // The first byte depends only on seed, so calls with seed 0 and seed 1 give different
            // one-byte names when count is 0.
            var value = 122 - seed * 51
            var position = start + 4
            val source = submitNameBytes
            // Three output bytes per count plus one; a count of 0 gives a single byte and returns
            // before the source is read.
            val size = count * 3 + 1
            val out = ByteArray(size)
            val last = size - 1
            var index = 0
            if (source == null) {
                value = -value + position
            }
            while (true) {
                // Position is advanced before each read, so the first source byte read is at start
                // + 5.
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the source byte read at the
                // advanced position.
                val step = source!![position]
                index++
                value = -step + value
            }
        }
    }
}
