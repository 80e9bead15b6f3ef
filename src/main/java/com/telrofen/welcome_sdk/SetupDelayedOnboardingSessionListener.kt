/*
 * Turns the callbacks of one onboarding session into the result of an RxJava SingleEmitter. A
 * created session stores a session entry through the handler's delayedOnboardingHandler when an
 * interview id is present, then emits the flow config held in the first half of sessionPair. An
 * error is logged and passed on, and a user cancellation is passed on as an IllegalStateException.
 * Log and exception texts are built at run time by decode, which runs character pairs through
 * sixteen rounds of a reflectively loaded method. Each reflective Method is cached in
 * LayoutInfo.methodCache under an Int key, so it is looked up only once.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.SingleEmitter
import java.lang.reflect.Method
import timber.log.Timber

/** @suppress */
class SetupDelayedOnboardingSessionListener(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: SingleEmitter<FlowConfigEntity>,
    private val sessionPair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(
        token: String?,
        interviewId: String?,
        region: String?
    ) {
        // The length passed to decode is 26 plus a ViewConfiguration value shifted right by 16.
        Timber.d(decode("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 26).intern())
        // A null interviewId skips storing the session entry, but success is still emitted below.
        interviewId?.let {
            handler.delayedOnboardingHandler
                .createSessionEntry(it, sessionConfig)
        }
        emitter.onSuccess(sessionPair.first.flowConfigEntity)
    }

    override fun onError(error: Throwable) {
        Timber.e(error, decode("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 52).intern())
        emitter.onError(error)
    }

    override fun onUserCancelled() {
        // Cancellation is signalled as an error, so the Single terminates instead of waiting for a
        // value that will never come.
        emitter.onError(IllegalStateException(decode("", 43 - KeyEvent.getDeadChar(0, 0)).intern()))
    }

    private companion object {
        // Last argument of the mixing method in the first and second half of a round
        private const val FIRST_KEY = '\u8a8a'
        private const val SECOND_KEY = '\u3ef3'

        // Keys folded into the shifted character in the first and second half of a round
        private const val FIRST_MIX_KEY = '\ud4d6'
        private const val SECOND_MIX_KEY = '\ubc65'

        /**
         * This 64-bit mask is XORed with each mix key, then cut to Int and then to Char, so only
         * its low 16 bits affect the result.
         */
        private val KEY_MASK = 0x8b3dd43dc87da944uL.toLong()

        /**
         * ROUND_METHOD_KEY and ADVANCE_METHOD_KEY are keys into LayoutInfo.methodCache; both
         * halves of a round share ROUND_METHOD_KEY.
         */
        private const val ROUND_METHOD_KEY = 693029573
        private const val ADVANCE_METHOD_KEY = 1611344572

        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Decodes [encoded] two characters at a time, running each pair through 16 rounds
         * of a reflectively loaded mixing method, and keeps the first [length] characters.
         */
        private fun decode(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            // The cursor starts at 0 and moves forward only through the reflective advance call at
            // the end of each block.
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                var position = cursor.index
                block[0] = chars[position]
                position++
                block[1] = chars[position]
                // sum starts at 58224 and drops by 40503 after each round, so round 0 uses 58224
                // and round 1 uses 17721, before the Int arithmetic continues into negative
                // values.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Mixes low with the round sum and with low shifted left by 4 plus the masked
                    // first key. The round method combines this value with high, low ushr 5 and
                    // FIRST_KEY, and its result becomes the new high character.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val newHigh = try {
                        var method: Any? = LayoutInfo.methodCache[ROUND_METHOD_KEY]
                        // On a cache miss the class is loaded through LayoutInfo.loadClass with
                        // three arguments derived from platform values. Its four-int method, named
                        // by decodeName, is then stored for every later call.
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val roundClass = LayoutInfo.loadClass(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 31626).toChar(),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 685,
                                65 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = roundClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                            LayoutInfo.methodCache[ROUND_METHOD_KEY] = method
                        }
                        (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, FIRST_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target method, so the cause is
                        // rethrown when present; otherwise the reflection exception itself is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val currentLow = block[0]
                    // The second half uses the high character just produced, so the two halves
                    // must run in this order within a round.
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val newLow = try {
                        var method: Any? = LayoutInfo.methodCache[ROUND_METHOD_KEY]
                        if (method == null) {
                            val roundClass = LayoutInfo.loadClass(
                                (((Process.getThreadPriority(0) + 20) shr 6) + 31626).toChar(),
                                686 - View.getDefaultSize(0, 0),
                                65 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = roundClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                            LayoutInfo.methodCache[ROUND_METHOD_KEY] = method
                        }
                        (method as Method).invoke(
                            null, currentLow.code, mixedHigh, newHigh.code ushr 5, SECOND_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                }
                // The finished pair is written at the cursor's index before the cursor is
                // advanced, so output positions match input positions.
                val index = cursor.index
                decoded[index] = block[0]
                decoded[index + 1] = block[1]
                try {
                    // The advance method takes two Object parameters and is invoked with the
                    // cursor for both; the while loop ends only because this call moves
                    // cursor.index.
                    var method: Any? = LayoutInfo.methodCache[ADVANCE_METHOD_KEY]
                    if (method == null) {
                        method = (LayoutInfo.loadClass(
                            (31652 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 340,
                            78 - Color.red(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[ADVANCE_METHOD_KEY] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned; String throws
            // IndexOutOfBoundsException if length exceeds the decoded array.
            return String(decoded, 0, length)
        }

        /**
         * Builds a name byte by byte, each byte being the previous value minus the next entry of
         * NAME_BYTES. With all-zero arguments, length is 1, so the loop returns after writing the
         * first byte and never reads the array.
         */
        private fun decodeName(offset: Byte, start: Short, size: Int): String {
            val data = NAME_BYTES
            // The size argument sets the output length: 0 gives 1 byte, and each step of -1 adds
            // two bytes.
            val length = 1 - size * 2
            var value = 109 - offset * 3
            var position = 3 - start * 2
            val name = ByteArray(length)
            val last = length - 1
            var index = 0
            // When no byte data exists, the starting value becomes last minus position instead of
            // the offset-based value.
            if (data == null) {
                value = -position + last
            }
            while (true) {
                position++
                name[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the low byte of a char, high byte zero
                    return String(CharArray(name.size) { (name[it].toInt() and 0xFF).toChar() })
                }
                // position is incremented before this read, so the first entry consumed is at
                // index 4 when start is 0.
                val next = data!![position]
                index++
                value = -next + value
            }
        }
    }
}
