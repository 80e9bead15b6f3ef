/*
 * Tracks whether the app is in the foreground from a stream of lifecycle events, and holds back
 * work until the app returns there. start subscribes to the events and pushes true into a
 * BehaviorSubject on ON_START and false on ON_STOP. Each ON_START also runs every Runnable queued
 * by post. foregroundFilter and isInBackground both read that same subject, so they follow
 * whichever of the two events came last, and read true before either arrives. The log text for
 * each step is built at run time by the companion's decoder routines, which find character-mapping
 * methods by reflection and keep them in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.lang.reflect.Method
import java.util.Stack

class BackgroundActionHelper {
    /**
     * Runnables waiting for the next ON_START. Because this is a stack, drain runs them newest
     * first: posting A and then B runs B before A.
     */
    private val pending: Stack<Runnable> = Stack()
    /**
     * Starts as true, so isInBackground returns false and foregroundFilter emits at once until the
     * first ON_STOP arrives.
     */
    private val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Returns the subscription. Disposing it first calls dispatch with first + second =
     * -1184293571 + 1184293571 = 0, which routes to dispatchEmpty rather than testForeground.
     */
    fun start(observable: Observable<Lifecycle.Event>): Disposable {
        return observable
            .doOnDispose { dispatch(arrayOf<Any?>(this), -1184293571, 1184293571, System.currentTimeMillis().toInt()) }
            .subscribe { event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The sign of this float, as -1, 0 or 1, is added to 22 to form the byte
                        // key for decodeEventMessage.
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val key = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 22).toByte()
                        // Number of characters the decoder produces for this message.
                        val length = 47 - KeyEvent.getDeadChar(0, 0)
                        val out = arrayOfNulls<Any>(1)
                        decodeEventMessage("", key, length, out)
                        // The decoder leaves its result in out[0], and the cast expects it to have
                        // finished without throwing.
                        val msg = (out[0] as String).intern()
                        Timber.d(msg)
                        // The subject is set to true before draining, so a runnable that reads
                        // isInBackground while it runs sees false.
                        foregroundSubject.onNext(true)
                        drain()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Here the key and length come from TextUtils index calls on constant
                        // arguments, plus fixed offsets.
                        val key = (TextUtils.indexOf("", "", 0) + 62).toByte()
                        val length = TextUtils.indexOf("", "") + 47
                        val out = arrayOfNulls<Any>(1)
                        decodeEventMessage("", key, length, out)
                        val msg = (out[0] as String).intern()
                        Timber.d(msg)
                        // Nothing is drained on this branch, so runnables posted from now on stay
                        // queued until the next ON_START.
                        foregroundSubject.onNext(false)
                    }

                    else -> {}
                }
            }
    }

    /**
     * Emits item once for each true value of the subject. Because a BehaviorSubject replays its
     * latest value, this includes the current value at subscription. False values emit nothing. If
     * you subscribe while in the background, nothing arrives until ON_START, and each later
     * ON_STOP and ON_START pair emits item again.
     */
    fun <T> foregroundFilter(item: T): Observable<T> {
        return foregroundSubject
            .hide()
            .filter { ForegroundFilterPredicate.invoke(it) }
            .flatMap { ForegroundFilterMapper(item).invoke(it) as ObservableSource<T> }
    }

    /**
     * Does not check the foreground state, so even a runnable posted while in the foreground waits
     * for the next ON_START.
     */
    fun post(runnable: Runnable) {
        val out = arrayOfNulls<Any>(1)
        decodeMessage(intArrayOf(), true, "", out)
        val msg = (out[0] as String).intern()
        Timber.d(msg)
        pending.push(runnable)
    }

    /**
     * Routed through dispatch with first + second = 12439124 + (-12439123) = 1, which selects
     * testForeground. identityHashCode only fills the salt argument.
     */
    val isInBackground: Boolean
        get() = dispatch(
            arrayOf<Any?>(this), 12439124, -12439123, System.identityHashCode(
                this
            )
        ) as Boolean

    private fun drain() {
        // Emptiness is checked again on every pass, so a runnable that calls post during drain has
        // its new runnable run in the same drain.
        while (!pending.isEmpty()) {
            pending.pop().run()
            val out = arrayOfNulls<Any>(1)
            decodeMessage(intArrayOf(), false, "", out)
            Timber.d((out[0] as String).intern())
        }
    }

    companion object {
        /**
         * Byte deltas that decodeName adds to its running value after the first character.
         */
        private val nameData: ByteArray = byteArrayOf()
        /**
         * Characters that decodeMessage maps one by one before it copies out its slice.
         */
        private val messageAlphabet: CharArray = charArrayOf()
        /**
         * Byte deltas that decodeEventName adds to its running value after the first character.
         */
        private val eventNameData: ByteArray = byteArrayOf()
        /**
         * Grid alphabet for decodeEventMessage. After mapping, it is addressed as row * width +
         * column.
         */
        private val eventAlphabet: CharArray = charArrayOf()
        /**
         * This char goes through the same mapping method as the alphabet, and its char code
         * becomes the grid width.
         */
        private const val EVENT_GRID_KEY: Char = '\uf35d'

        // The expression reduces to first + second, so salt has no influence on the branch taken.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>, first: Int, second: Int, salt: Int
        ): Any? {
            val notSecond = second.inv()
            val neither = (salt or second).inv()
            return when (first * -391 + second * -195 + ((notSecond or first).inv() or neither) * -196 +
                    (second or first) * 392 + ((first.inv() or notSecond).inv() or neither) * 196) {
                // Any other sum falls through to dispatchEmpty. For example, the dispose hook in
                // start passes a sum of 0.
                1 -> testForeground(args)
                else -> dispatchEmpty(args)
            }
        }

        /**
         * Reports background only when the last value pushed was false, so it returns false before
         * any ON_STOP.
         */
        private fun testForeground(args: Array<Any?>): Any? {
            val helper = args[0] as BackgroundActionHelper
            return helper.foregroundSubject.value == false
        }

        /**
         * Casts args[0] to the helper, as testForeground does, and returns null in every case.
         */
        private fun dispatchEmpty(args: Array<Any?>): Any? {
            val helper = args[0] as BackgroundActionHelper
            helper.pending.empty()
            return null
        }

        // Decodes an obfuscated message; character mapping is resolved reflectively and cached.
        private fun decodeMessage(offsets: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            // offsets is read as four ints: the slice start, the slice length, the character shift
            // and the rotation count.
            val start = offsets[0]
            val length = offsets[1]
            val shift = offsets[2]
            val rotation = offsets[3]
            val intType = Int::class.javaPrimitiveType
            try {
                var alphabet = messageAlphabet
                val mapped = CharArray(alphabet.size)
                // Each alphabet char is replaced by the result of a static one-int method found by
                // reflection. The Method is cached under its integer key, so lookupClass and
                // getMethod run only when the cache returns null for that key.
                for (index in alphabet.indices) {
                    val cache = LayoutInfo.methodCache
                    var method: Any? = cache.get(-1648292243)
                    if (method == null) {
                        method = (LayoutInfo.lookupClass(
                            (3931 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            152 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            View.MeasureSpec.getMode(0) + 56
                        ) as Class<*>).getMethod("", intType)
                        cache.put(-1648292243, method)
                    }
                    mapped[index] = (method as Method).invoke(null, alphabet[index].code) as Char
                }
                alphabet = mapped
                var output = CharArray(length)
                // Only the slice from start to start + length of the mapped alphabet is kept, and
                // every later step works on this copy.
                System.arraycopy(alphabet, start, output, 0, length)
                if (maskBytes != null) {
                    val decoded = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    // The loop body never increments cursor.position itself. The only step in a
                    // pass that can move it is the reflective call at the end, which receives the
                    // cursor.
                    while (cursor.position < length) {
                        val position = cursor.position
                        if (maskBytes[position].toInt() == 1) {
                            val cache = LayoutInfo.methodCache
                            var method: Any? = cache.get(802804090)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = LayoutInfo.lookupClass(
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 51218).toChar(),
                                    2926 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, nameOut)
                                method = type.getMethod(nameOut[0] as String, intType, intType)
                                cache.put(802804090, method)
                            }
                            decoded[position] = (method as Method).invoke(null, output[position].code, previous.code) as Char
                        } else {
                            val cache = LayoutInfo.methodCache
                            var method: Any? = cache.get(1644169121)
                            if (method == null) {
                                val type = LayoutInfo.lookupClass(
                                    (Process.getGidForName("") + 1).toChar(),
                                    208 - View.getDefaultSize(0, 0),
                                    Color.alpha(0) + 38
                                ) as Class<*>
                                method = type.getMethod("", intType, intType)
                                cache.put(1644169121, method)
                            }
                            decoded[position] = (method as Method).invoke(null, output[position].code, previous.code) as Char
                        }
                        previous = decoded[cursor.position]
                        val cache = LayoutInfo.methodCache
                        var method: Any? = cache.get(1436091114)
                        if (method == null) {
                            val type = LayoutInfo.lookupClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 43923).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2822,
                                KeyEvent.keyCodeFromString("") + 30
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache.put(1436091114, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                    output = decoded
                }
                // Left rotation moves the first rotation chars to the end. For example, length 5
                // with rotation 2 gives split 3 and turns "abcde" into "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, output, split, rotation)
                    System.arraycopy(copy, rotation, output, 0, split)
                }
                // Reversal runs after rotation, so with both set, "abcde" ends up as "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = output[length - cursor.position - 1]
                        cursor.position++
                    }
                    output = reversed
                }
                // Subtracts shift from every code unit, so a shift of 3 turns 'd' into 'a'. A zero
                // or negative shift leaves the chars as they are.
                if (shift > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        output[cursor.position] = (output[cursor.position].code - shift).toChar()
                        cursor.position++
                    }
                }
                out[0] = String(output)
            } catch (e: Throwable) {
                // Reflection wraps errors from invoked methods in InvocationTargetException.
                // Rethrowing the cause surfaces the underlying error, and a throwable with no
                // cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a Latin-1 string of 1 - size * 3 chars. The first char is seed * 51 + 71 cut to a
         * byte, and each later char adds the next nameData byte to the running value, starting at
         * index 4 - offset * 4. Both callers pass size 0, so the result is one char and nameData
         * is never read.
         */
        private fun decodeName(offset: Int, seed: Int, size: Int, out: Array<Any?>) {
            val length = 1 - size * 3
            val data = nameData
            var position = 4 - offset * 4
            var value = seed * 51 + 71
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, so a running value of 300 stores 44, which is
                // later widened back to char code 44.
                bytes[index] = value.toByte()
                index++
                if (index == length) {
                    // Widens each byte as an unsigned Latin-1 character.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += data[position]
                position++
            }
        }

        /**
         * Uses the same running-sum scheme with a length of 1 - size * 4. The first byte is 121 -
         * seed, and the deltas come from eventNameData starting at offset * 3 + 4. With size 0 it
         * returns after the first byte, before any delta is read.
         */
        private fun decodeEventName(seed: Int, size: Int, offset: Int, out: Array<Any?>) {
            var position = offset * 3 + 4
            var value = 121 - seed
            val length = 1 - size * 4
            val data = eventNameData
            val bytes = ByteArray(length)
            var index = -1
            val last = length - 1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Widens each byte as an unsigned Latin-1 character.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += data[position]
                position++
            }
        }

        // Decodes an obfuscated message with a digraph grid whose width comes from the mapped key.
        private fun decodeEventMessage(text: String, key: Byte, length: Int, out: Array<Any?>) {
            // The input chars are read in pairs below, so text needs at least length chars.
            val input = text.toCharArray()
            val state = DecodeState()
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            try {
                var alphabet = eventAlphabet
                val mapped = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    val cache = LayoutInfo.methodCache
                    var method: Any? = cache.get(1555887860)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = LayoutInfo.lookupClass(
                            (TextUtils.getTrimmedLength("") + 31626).toChar(),
                            686 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 64
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeEventName(0, 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, intType)
                        cache.put(1555887860, method)
                    }
                    mapped[index] = (method as Method).invoke(null, alphabet[index].code) as Char
                }
                alphabet = mapped
                // Uses the same cache key as the alphabet mapping above, so when the alphabet is
                // non-empty, this lookup finds the Method stored in that loop.
                val cache = LayoutInfo.methodCache
                var keyMethod: Any? = cache.get(1555887860)
                if (keyMethod == null) {
                    val type = LayoutInfo.lookupClass(
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31626).toChar(),
                        685 - ExpandableListView.getPackedPositionChild(0L),
                        65 - Color.red(0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeEventName(0, 0, 0, nameOut)
                    keyMethod = type.getMethod(nameOut[0] as String, intType)
                    cache.put(1555887860, keyMethod)
                }
                val width = ((keyMethod as Method).invoke(null, EVENT_GRID_KEY.code) as Char).code
                val output = CharArray(length)
                var end = length
                // For an odd length, the final char is decoded alone by subtracting key, and the
                // pair loop stops before it. For example, length 5 decodes the pairs (0,1) and
                // (2,3) and then char 4 on its own.
                if (length % 2 != 0) {
                    end = length - 1
                    output[end] = (input[end].code - key).toChar()
                }
                if (end > 1) {
                    state.index = 0
                    while (state.index < end) {
                        val pairStart = state.index
                        state.first = input[pairStart]
                        state.second = input[pairStart + 1]
                        // A doubled char is not looked up in the grid; key is simply subtracted
                        // from both copies.
                        if (state.first == state.second) {
                            output[pairStart] = (state.first.code - key).toChar()
                            output[pairStart + 1] = (state.second.code - key).toChar()
                        } else {
                            var locateMethod: Any? = cache.get(-1754146101)
                            if (locateMethod == null) {
                                val type = LayoutInfo.lookupClass(
                                    (ExpandableListView.getPackedPositionChild(0L) + 51700).toChar(),
                                    2897 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    Color.red(0) + 29
                                ) as Class<*>
                                val seed = eventNameData.size.toByte()
                                val size = (seed - 4).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeEventName(seed.toInt(), size.toInt(), size.toInt(), nameOut)
                                locateMethod = type.getMethod(
                                    nameOut[0] as String,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache.put(-1754146101, locateMethod)
                            }
                            // Every object argument is the same DecodeState and every int argument
                            // is width. The int returned is compared with state.secondColumn to
                            // choose which case applies.
                            val located = (locateMethod as Method).invoke(
                                null,
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            ) as Int
                            val secondColumn = state.secondColumn
                            // In the matching case, the first output char comes from the index
                            // returned by a second reflective method, and the second from the
                            // second char's own row and column.
                            if (located == secondColumn) {
                                var columnMethod: Any? = cache.get(550220432)
                                if (columnMethod == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val type = LayoutInfo.lookupClass(
                                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        2119 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1) + 52
                                    ) as Class<*>
                                    val seed: Byte = 3
                                    val size = (seed - 3).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeEventName(seed.toInt(), size.toInt(), size.toInt(), nameOut)
                                    columnMethod = type.getMethod(
                                        nameOut[0] as String,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache.put(550220432, columnMethod)
                                }
                                val target = (columnMethod as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                                val secondIndex = state.secondRow * width + state.secondColumn
                                val slot = state.index
                                output[slot] = alphabet[target]
                                output[slot + 1] = alphabet[secondIndex]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // For chars in the same row, both columns step one to the left and
                                // wrap around, so width 5 moves column 0 to 4 and column 3 to 2.
                                if (firstRow == secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width
                                    state.secondColumn = (secondColumn + width - 1) % width
                                    val slot = state.index
                                    output[slot] = alphabet[firstRow * width + state.firstColumn]
                                    output[slot + 1] = alphabet[secondRow * width + state.secondColumn]
                                } else {
                                    val secondIndex = secondRow * width + state.firstColumn
                                    val slot = state.index
                                    output[slot] = alphabet[firstRow * width + secondColumn]
                                    output[slot + 1] = alphabet[secondIndex]
                                }
                            }
                        }
                        state.index += 2
                    }
                }
                // The XOR with 0x359a is applied to every position, including the odd tail char
                // decoded outside the pair loop.
                for (index in 0 until length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                }
                out[0] = String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}

private var mask: Long = 0L
private var flowCounter: Int = 1
/**
 * Top-level initializers run in declaration order, so flowCounter is already 1 when initState
 * reads it.
 */
private var flowState: Int = initState()

internal fun initMask() {
    mask = -3332659834352543590L
}

// Runs once while the file class is loaded
private fun initState(): Int {
    initMask()
    ExpandableListView.getPackedPositionType(0L)
    // Tracing it: 1 + 13 = 14 and 14 % 128 = 14. Since 14 is even, the throw is not reached and
    // flowState starts at 14.
    val next = flowCounter + 13
    val state = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return state
}
