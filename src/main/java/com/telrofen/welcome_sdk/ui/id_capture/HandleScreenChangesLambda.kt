/*
 * Runs a two-argument coroutine body that watches the activity's screen-name StateFlow, passes it
 * through HandleScreenChangesFilter and hands each result to HandleScreenChangesCollector, which
 * shares a Ref.ObjectRef for the current guide name across emissions. A call goes through invoke,
 * then create for a fresh instance, then invokeSuspend, which starts collection at stage 0 and
 * finishes it when resumed at stage 1. The companion's decodeChars builds the exception message
 * from charKey by passing each character through methods found by reflection, and buildKeyString
 * builds some of those method names from byteKey. All instances share four counters (displayHint,
 * cancelState, rotatingBase, rotatingIndex), and each step keeps them in 0..127 with % 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.id_capture

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.ScreenName

import java.lang.reflect.Method
import java.nio.charset.Charset

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class HandleScreenChangesLambda(
    private val activity: IdCaptureActivity,
    continuation: Continuation<*>?
) :
    SuspendLambda(
        2,
        continuation as Continuation<Any?>?
    ),
    Function2<Any?, Any?, Any?> {
    /**
     * Progress marker for invokeSuspend: 0 means collection has not started and 1 means this
     * continuation was resumed after collect suspended; any other value takes the exception path.
     */
    private var stage: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // With the starting cancelState of 1, entryCounter is 6, so displayHint becomes 6 and the
        // even branch runs the state machine. An odd value skips to the throw at the end.
        val entryCounter = cancelState + 5
        displayHint = entryCounter % 128
        if (entryCounter % 2 == 0) {
            val coroutineSuspended = COROUTINE_SUSPENDED
            if (this.stage != 0) {
                if (this.stage != 1) {
                    // decodeChars writes its result into slot 0 of this one-element array, which
                    // is then used as the exception message.
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), false, "", message)
                    throw IllegalStateException((message[0] as String).intern())
                }
                // On resume, getOrThrow rethrows any failure from collect into this coroutine;
                // otherwise the body finishes and returns Unit.
                result.getOrThrow()
                val resumeCounter = displayHint + 111
                cancelState = resumeCounter % 128
            } else {
                result.getOrThrow()
                // The holder is created once per run and given to the collector, so a value stored
                // while handling one emission is still there for the next.
                val currentGuideName = Ref.ObjectRef<ScreenName>()
                val screenNames: StateFlow<ScreenName> =
                    this.activity.screenNameHolder.getScreen()
                // The filter wraps both the StateFlow and the activity, so emissions reach the
                // collector only through it.
                val flow: Flow<ScreenName> = HandleScreenChangesFilter(
                    screenNames,
                    this.activity
                )
                val collector: FlowCollector<ScreenName> = HandleScreenChangesCollector(
                    currentGuideName,
                    this.activity
                )
                // Runs flow.collect(collector) with this lambda as its continuation
                val collect: suspend FlowCollector<ScreenName>.() -> Unit = flow::collect
                // The stage must be set before collect starts. If collect suspends and later
                // resumes this continuation, invokeSuspend then takes the stage-1 branch instead
                // of starting a second collection.
                this.stage = 1
                // Starts collect at once on the current thread with this lambda as its
                // continuation. A COROUTINE_SUSPENDED result means it has not finished and is
                // passed up to the caller; any other result means it completed without suspending.
                if (collect.startCoroutineUninterceptedOrReturn(
                        collector,
                        this as Continuation<Unit>
                    ) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            return Unit
        }
        COROUTINE_SUSPENDED
        throw NullPointerException()
    }

    /**
     * Each call makes a new lambda whose stage begins at 0, so one started collection never reuses
     * another's state. The obj argument is not used.
     */
    override fun create(`obj`: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = HandleScreenChangesLambda(
            this.activity,
            continuation
        )
        // Example: with displayHint at 6, cancelState becomes 95.
        val counter = displayHint + 89
        cancelState = counter % 128
        return lambda as Continuation<Unit>
    }

    /**
     * Generic Function2 entry. It casts to CoroutineScope and Continuation, so arguments of other
     * types throw ClassCastException, then delegates to the typed overload below.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val counter = displayHint + 91
        cancelState = counter % 128
        val result = invoke(scope as CoroutineScope, continuation as Continuation<in Unit>)
        val exitCounter = cancelState + 77
        displayHint = exitCounter % 128
        // The result is returned only when exitCounter is even; an odd value throws instead.
        if (exitCounter % 2 == 0) {
            return result
        }
        throw NullPointerException()
    }

    /**
     * Follows the usual start sequence: create a fresh coroutine, then run its first step with a
     * successful Unit result.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val counter = displayHint + 43
        cancelState = counter % 128
        val result = (create(scope, continuation) as HandleScreenChangesLambda).invokeSuspend(
            Result.success(Unit)
        )
        val exitCounter = displayHint + 29
        cancelState = exitCounter % 128
        // An even exitCounter throws ArithmeticException; an odd one returns the result, which may
        // be COROUTINE_SUSPENDED.
        if (exitCounter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        /**
         * Byte source that buildKeyString reads while building method names.
         */
        private var byteKey: ByteArray? = null
        /**
         * Character source that decodeChars transforms and slices; init sets it.
         */
        private var charKey: CharArray

        // Decodes an obfuscated string into res[0]; character transforms are looked up reflectively.
        private fun decodeChars(values: IntArray, char: Boolean, str: String?, res: Array<Any?>) {
            // Updates the shared rotatingIndex on entry; an odd entryCounter aborts with
            // NullPointerException before any decoding.
            val entryCounter = rotatingBase + 23
            rotatingIndex = entryCounter % 128
            if (entryCounter % 2 != 0) {
                throw NullPointerException()
            }

            //decryption construction
            val `in` = str?.toByteArray(Charset.forName("ISO-8859-1"))
            val builder = PreviewView()
            // values must hold at least four entries: the start index and length of the slice
            // taken from charKey, the amount subtracted per character, and the rotation length.
            val keyCode1 = values[0]
            val keyCode2 = values[1]
            val offset = values[2]
            val len = values[3]
            var charArray: CharArray = charKey

            val tableCounter = rotatingBase + 41
            rotatingIndex = tableCounter % 128
            // Every element of charKey is passed through a reflective one-Int-argument method
            // before slicing, using a working copy so charKey itself stays unchanged.
            val chrs = CharArray(charArray.size)
            var i = if (tableCounter % 2 != 0) 1 else 0
            rotatingIndex = (rotatingBase + 121) % 128
            while (i < chrs.size) {
                rotatingIndex = (rotatingBase + 7) % 128
                val c = charArray[i]
                chrs[i] = try {
                    val args: Array<Any?> = arrayOf(c.code)
                    // The resolved Method objects are cached here under fixed Int keys, so the
                    // lookup by reflection runs only on the first use of each key.
                    val key = LayoutInfo.isDuplicateParentStateEnabled
                    var problem: Any? = key[-1648292243]
                    if (problem == null) {
                        val keyChar = (3931 - (Process.myTid() shr 22)).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // The class holding the transform is obtained from
                        // LayoutInfo.CipherOutputStream using arguments built from platform values
                        // and constants.
                        val another = LayoutInfo.CipherOutputStream(
                            keyChar,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 151,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 56
                        ) as Class<*>

                        problem = another.getMethod(
                            "",
                            Integer.TYPE
                        )
                        key[-1648292243] = problem
                    }
                    (problem as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original error.
                    throw th.cause ?: th
                }
                i++
            }
            charArray = chrs

            var `out` = CharArray(keyCode2)
            // Takes keyCode2 characters starting at keyCode1; if keyCode1 + keyCode2 exceeds the
            // array length, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(charArray, keyCode1, `out`, 0, keyCode2)

            if (`in` != null) {
                rotatingIndex = (rotatingBase + 37) % 128
                val arr = CharArray(keyCode2)
                builder.cancel = 0
                var previous = '\u0000'

                while (true) {
                    val position = builder.cancel
                    if (position >= keyCode2) {
                        `out` = arr
                        break
                    }
                    // A flag byte of 1 selects the method cached under 802804090; any other byte
                    // selects the one under 1644169121. Both take two Int arguments.
                    if (`in`[position].toInt() == 1) {
                        val current = `out`[position]
                        arr[position] = try {
                            val args: Array<Any?> = arrayOf(current.code, previous.code)
                            val key = LayoutInfo.isDuplicateParentStateEnabled
                            var problem: Any? = key[802804090]
                            if (problem == null) {
                                val keyChar = (MotionEvent.axisFromString("") + 51219).toChar()
                                val keyIndex = ExpandableListView.getPackedPositionType(0L) + 2926
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val another = LayoutInfo.CipherOutputStream(
                                    keyChar,
                                    keyIndex,
                                    30 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                // These arguments are k = 0, i = 1, l = 0, so the byte array has
                                // length 1 and buildKeyString returns after storing one byte,
                                // without reading byteKey.
                                buildKeyString(first.toShort(), second.toShort(), (second - 1).toByte(), methodName)
                                problem = another.getMethod(
                                    methodName[0] as String,
                                    Integer.TYPE,
                                    Integer.TYPE
                                )
                                key[802804090] = problem
                            }
                            (problem as Method).invoke(null, *args) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        val current = `out`[position]
                        arr[position] = try {
                            val args: Array<Any?> = arrayOf(current.code, previous.code)
                            val key = LayoutInfo.isDuplicateParentStateEnabled
                            var problem: Any? = key[1644169121]
                            if (problem == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val keyChar = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val keyIndex = 208 - View.resolveSize(0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val another = LayoutInfo.CipherOutputStream(
                                    keyChar,
                                    keyIndex,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 37
                                ) as Class<*>
                                problem = another.getMethod(
                                    "",
                                    Integer.TYPE,
                                    Integer.TYPE
                                )
                                key[1644169121] = problem
                            }
                            (problem as Method).invoke(null, *args) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    // Stores the character just produced so the next position's call receives it
                    // as its second argument.
                    previous = arr[builder.cancel]

                    // Advances builder.cancel through a reflectively resolved helper
                    try {
                        // The loop ends only when builder.cancel reaches keyCode2 at the check
                        // above, so it relies on this call to advance the index.
                        val args: Array<Any?> = arrayOf(builder, builder)
                        val key = LayoutInfo.isDuplicateParentStateEnabled
                        var problem: Any? = key[1436091114]
                        if (problem == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val another = LayoutInfo.CipherOutputStream(
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 43922).toChar(),
                                2822 - TextUtils.indexOf("", "", 0, 0),
                                30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val methodName = arrayOfNulls<Any>(1)
                            buildKeyString(first.toShort(), second.toShort(), second, methodName)
                            problem = another.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            key[1436091114] = problem
                        }
                        (problem as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
            }

            // Rotates the output left by len. Example: with 5 characters and len 2, length is 3,
            // and "abcde" becomes "cdeab".
            if (len > 0) {
                rotatingIndex = (rotatingBase + 35) % 128
                val arr2 = CharArray(`out`.size)
                System.arraycopy(`out`, 0, arr2, 0, `out`.size)
                val length = `out`.size - len
                System.arraycopy(arr2, 0, `out`, length, len)
                System.arraycopy(arr2, len, `out`, 0, length)
            }

            val booleanValue = char
            // When the flag is set, the characters are reversed, with builder.cancel as the index;
            // for example, "cdeab" becomes "baedc".
            if (booleanValue) {
                val arr3 = CharArray(`out`.size)
                builder.cancel = 0
                while (builder.cancel < `out`.size) {
                    arr3[builder.cancel] = `out`.get(`out`.size - builder.cancel - 1)
                    builder.cancel++
                }
                `out` = arr3
            }

            // Subtracts values[2] from each character code, using builder.cancel as the index.
            if (offset > 0) {
                builder.cancel = 0
                while (builder.cancel < `out`.size) {
                    val step = rotatingBase + 81
                    rotatingIndex = step % 128
                    if (step % 2 != 0) {
                        `out`[builder.cancel] = (`out`[builder.cancel].code / values[2]).toChar()
                        continue
                    }
                    `out`[builder.cancel] = (`out`[builder.cancel].code - values[2]).toChar()
                    builder.cancel++
                }
            }

            val decoded = String(`out`)
            // Publishes the result only when exitCounter is odd; an even value throws
            // NullPointerException and leaves res[0] unchanged.
            val exitCounter = rotatingIndex + 85
            rotatingBase = exitCounter % 128
            if (exitCounter % 2 != 0) {
                res[0] = decoded
                return
            }
            throw NullPointerException()
        }

        init {
            charKey = CharArray(0)
            byteKey = ByteArray(0)
        }

        private var keyOffset = 62
        /**
         * These counters live in the companion, so every instance and every decode call advances
         * the same values.
         */
        private var rotatingBase = 1
        private var rotatingIndex = 0
        private var displayHint = 0
        private var cancelState = 1

        // Builds a method name from byteKey into keyBuilder[0].
        private fun buildKeyString(k: Short, i: Short, l: Byte, keyBuilder: Array<Any?>) {
            val array = byteKey
            // The first byte written is i * 51 + 71, and reading of array starts at index offset +
            // 1, where offset is 3 - 3 * l. Each later byte is the previous byte minus the next
            // array element.
            var byteOffset = (i.toInt() * 51 + 71)
            var offset = (3 - l.toInt() * 3)
            // The output holds k * 4 + 1 bytes, so k = 0 produces exactly one byte.
            val charArray = ByteArray(k.toInt() * 4 + 1)
            var index = 0
            // When byteKey is null, the first byte is set from the output size and offset instead.
            if (array == null) {
                byteOffset = -charArray.size + offset
            }
            while (true) {
                val index2 = index + 1
                charArray[index] = byteOffset.toByte()
                if (index2 == charArray.size) {
                    // Bytes are mapped one-to-one to characters with ISO-8859-1, so every byte
                    // value gives a single char.
                    keyBuilder[0] = String(charArray, Charsets.ISO_8859_1)
                    return
                }
                offset++
                val next = array!![offset]
                index = index2
                byteOffset = -next + byteOffset
            }
        }

    }
}
