/*
 * Turns Sentry error reporting on or off for the SDK according to user-data consent and SDK mode,
 * and adds app, device and environment details to each outgoing event. initialize calls either
 * initSentry or disableSentry. initSentry builds the options and routes every event through
 * enrichEvent, while disableSentry re-initializes Sentry with reporting turned off. The
 * sentryEnabled flag is shared between them: it stops initialization from running twice and tells
 * disableSentry whether there is anything to switch off. Several strings are produced at run time
 * by decryptString, which finds its helper methods through reflection and caches them in
 * LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.StringDecoderState
import com.telrofen.welcome_sdk.commons.Constants
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * The constructor is private and every member lives in the companion, so the only instance is the
 * one created in the companion's init block.
 */
class SentryUtils private constructor() {
    companion object {

        @JvmStatic
        fun initialize(
            application: Application,
            isUserDataEnabled: Boolean,
            mode: SdkMode,
        ) {
            // Initialization is considered only while Sentry is not yet enabled. Traced from
            // stateB = 0: step is 119 and odd, next is 228 and even, so initSentry runs, then last
            // is 121 and odd, and the method returns.
            if (!sentryEnabled) {
                val step = stateB + 119
                stateA = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Reporting starts only when user data is allowed and the mode is not
                // CAPTURE_ONLY.
                if (isUserDataEnabled && mode != SdkMode.CAPTURE_ONLY) {
                    val next = stateA + 109
                    stateB = next % 128
                    if (next % 2 == 0) {
                        initSentry(application)
                        val last = stateB + 21
                        stateA = last % 128
                        if (last % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return
                    }
                    initSentry(application)
                    throw NullPointerException()
                }
            }
            // This is reached when Sentry was already enabled or when the condition above failed.
            // If consent is withdrawn or the mode is CAPTURE_ONLY, reporting is switched off, so a
            // later call can undo an earlier start.
            if (!isUserDataEnabled || mode == SdkMode.CAPTURE_ONLY) {
                disableSentry()
            }
        }

        private fun initSentry(application: Application) {

            // The options are configured in full before Sentry.init reads them. Sampling is set to
            // every trace (1.0) and debug output is off.
            val options: SentryOptions = SentryOptions().apply {
                dsn = ""
                tracesSampleRate = 1.0
                isDebug = false
                // The automatic uncaught-exception handler flag is off, but an
                // UncaughtExceptionHandlerIntegration is added explicitly further down.
                isEnableUncaughtExceptionHandler = false
                val firstPart = arrayOfNulls<Any>(1)
                // Two parts of the release string are decoded at run time and interned, then
                // joined by String.format. Locale.ROOT keeps the result the same whatever the
                // device locale.
                decryptString("", 47700 - TextUtils.indexOf("", '0', 0, 0), firstPart)
                val firstValue = (firstPart[0] as String).intern()
                val secondPart = arrayOfNulls<Any>(1)
                decryptString("", 50021 - (ViewConfiguration.getEdgeSlop() shr 16), secondPart)
                val secondValue = (secondPart[0] as String).intern()
                release = String.format(
                    Locale.ROOT,
                    "",
                    firstValue,
                    secondValue,
                )
                addIntegration(
                    UncaughtExceptionHandlerIntegration(),
                )
                // Every event passes through enrichEvent before it is sent. The hint argument is
                // ignored, and returning the event means it is kept rather than dropped.
                setBeforeSend { event, _ ->
                    return@setBeforeSend enrichEvent(application, event)
                }
            }
            Sentry.init(options)
            // The flag is set only after Sentry.init returns, so if init throws, a later
            // initialize call will try again.
            sentryEnabled = true
            val step = stateB + 29
            stateA = step % 128
        }

        /**
         * This method only re-initializes Sentry when it is currently enabled. It clears the flag
         * in every case, so the next initialize with consent can start it again.
         */
        private fun disableSentry() {
            val step = stateA + 117
            stateB = step % 128
            if (sentryEnabled) {
                // Re-initializing with isEnabled = false is how reporting gets stopped for the
                // rest of the process.
                Sentry.init(SentryOptions().apply { isEnabled = false })
                val next = stateB + 7
                stateA = next % 128
            }
            sentryEnabled = false
        }

        /**
         * The environment tag is picked by the first rule that matches, in this order: the stage
         * server list, a demo backend, a saas backend, a decoded marker, and otherwise "client".
         * For example, a URL containing "saas" and "sdkbackend.example" but not "demo", and not on
         * the stage list, gives "saas".
         */
        private fun enrichEvent(application: Application, event: SentryEvent): SentryEvent {
            val usesStageServer = Constants.stageServers.contains(Constants.serverUrl)

            // The default "demo" is the value kept by the demo branch, because that branch never
            // assigns envTag.
            var envTag = "demo"
            val isDemoServer = if (Constants.serverUrl.contains("demo") &&
                Constants.serverUrl.contains("sdkbackend.example")
            ) {
                val step = stateB + 1
                stateA = step % 128
                true
            } else {
                false
            }
            val isSaasServer = Constants.serverUrl.contains("saas") &&
                Constants.serverUrl.contains("sdkbackend.example")
            // The marker is decoded on every event, even when an earlier rule has already matched.
            val markerOut = arrayOfNulls<Any>(1)
            decryptString("", 1123 - (ViewConfiguration.getWindowTouchSlop() shr 8), markerOut)
            val matchesDecodedMarker = Constants.serverUrl.contains((markerOut[0] as String).intern())

            if (usesStageServer) {
                val step = stateB + 33
                stateA = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                envTag = "stage"
            } else if (isDemoServer) {
                val step = stateB + 61
                stateA = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            } else if (isSaasServer) {
                envTag = "saas"
            } else if (matchesDecodedMarker) {
                val step = stateB + 41
                stateA = step % 128
                // The seed passed to decryptString depends on the parity of step, so the tag is
                // decoded from one of two seeds.
                val tagOut = arrayOfNulls<Any>(1)
                if (step % 2 == 0) {
                    decryptString("", 15363 - AndroidCharacter.getMirror('\u0003').code, tagOut)
                } else {
                    decryptString("", AndroidCharacter.getMirror('0').code + 1075, tagOut)
                }
                envTag = (tagOut[0] as String).intern()
            } else {
                envTag = "client"
            }

            // These tags describe the device and the host app, so they show up on every event.
            event.setTag("packageName", application.packageName)
            event.setTag("deviceModel", Build.MODEL)
            event.setTag("osVersion", Build.VERSION.SDK_INT.toString())
            event.setEnvironment(envTag)
            event.setServerName(Constants.serverUrl)
            // The user is cleared, so the event carries no user record when it is sent.
            event.setUser(null)
            return event
        }

        /**
         * This is the byte source that buildString reads. It is assigned in initBytes during
         * companion initialization.
         */
        private var encodedBytes: ByteArray? = null

        // Assigned during static initialization but never read
        private var encodedBytesMarker = 0

        /**
         * This is true only between a successful initSentry and the next disableSentry.
         */
        private var sentryEnabled = false

        /**
         * This key is set by initKey and combined with a fixed constant for each character decoded
         * in decryptString.
         */
        private var keyValue: Long = 0
        private var counterA = 0
        private var counterB = 0

        /**
         * This field and stateB are always stored modulo 128, so they stay within 0..127. Their
         * parity chooses between branches in the methods above.
         */
        private var stateA = 0

        private var stateB = 0


        /**
         * initBytes and initKey run here, before any decryptString call can read encodedBytes or
         * keyValue. The counters are reset to fixed starting values.
         */
        init {
            initBytes()
            counterB = 0
            counterA = 1
            stateB = 0
            stateA = 1
            initKey()
            SentryUtils()
            val step = stateB + 69
            stateA = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun initKey() {
            keyValue = -7727822733783903766L
        }

        private fun initBytes() {
            encodedBytes = ByteArray(0)
            encodedBytesMarker = 36
        }

        // Builds a method name from the encoded byte table
        private fun buildString(length: Byte, start: Short, offset: Short, out: Array<Any?>) {
            // The name is length * 2 + 1 bytes long. The first byte is start + 104, and each later
            // byte adds the next source byte to a running total. For length 1 and offset o, the
            // method reads source[4 - 2o] and then source[5 - 2o].
            var value = start + 104
            val source = encodedBytes
            var position = 3 - offset * 2
            val size = length * 2 + 1
            val decoded = ByteArray(size)
            val last = size - 1
            var outIndex = 0
            if (source == null) {
                value += position
            }
            while (true) {
                // Each step keeps only the low 8 bits of the running total.
                decoded[outIndex] = value.toByte()
                position++
                if (outIndex == last) {
                    // A high byte of 0 turns each byte directly into one char, with no charset
                    // decoding.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                outIndex++
                value += source!![position]
            }
        }

        // Decodes an obfuscated string; the per-character transform and the index
        // advance are resolved through reflection and cached in LayoutInfo.methodCache
        private fun decryptString(encoded: String?, seed: Int, out: Array<Any?>) {
            // Decoding runs in two passes. The first turns each input char into a Long through a
            // reflected compute method and mixes in the key. The second copies those values into
            // chars. After each char, a reflected advance method is called with the shared state.
            var step = counterB
            val firstStep = step + 43
            counterA = firstStep % 128
            val chars: CharArray?
            if (encoded != null) {
                step += 99
                counterA = step % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = StringDecoderState()
            state.seed = seed
            // values holds one Long for each input character.
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            lateinit var error: Throwable
            while (true) {
                val index = state.index
                // Each loop checks state.index against the input length, so the loops end only as
                // the advance call moves state.index forward.
                if (index >= chars.size) {
                    val decoded = CharArray(length)
                    state.index = 0
                    val outerStep = counterA + 87
                    counterB = outerStep % 128
                    while (true) {
                        val charIndex = state.index
                        if (charIndex >= chars.size) {
                            // The result is returned through out[0] instead of a return value,
                            // which matches how every caller reads it.
                            out[0] = String(decoded)
                            return
                        }
                        val innerStep = counterA + 115
                        counterB = innerStep % 128
                        // Only the low 16 bits of each value survive the conversion. For example,
                        // 0x10041 becomes 'A'.
                        decoded[charIndex] = values[charIndex].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = LayoutInfo.methodCache
                            // A cache miss resolves the class through LayoutInfo.resolveClass and
                            // builds the method name with buildString. The Method is then stored
                            // under this fixed key, so later calls skip the lookup. Both passes
                            // share this key.
                            var advance = cache[-1341534857]
                            if (advance == null) {
                                val type = LayoutInfo.resolveClass(
                                    (46472 - AndroidCharacter.getMirror('0').code).toChar(),
                                    2280 - KeyEvent.normalizeMetaState(0),
                                    30 - (ViewConfiguration.getTouchSlop() shr 8),
                                ) as Class<*>
                                val nameLength = (encodedBytes!![1] + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                buildString(nameLength, nameLength.toShort(), nameLength.toShort(), nameOut)
                                advance = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                cache[-1341534857] = advance
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Any failure inside a reflected call leaves both loops and reaches
                            // the throw at the end.
                            error = e
                            break
                        }
                    }
                    break
                }
                val nextStep = counterA + 45
                counterB = nextStep % 128
                // The parity of nextStep chooses how the key is mixed in: OR on odd values, XOR on
                // even ones. Starting from counterA = 0, nextStep is 45, so the OR branch runs.
                if (nextStep % 2 != 0) {
                    val current = chars[index]
                    val computed: Long = try {
                        val args = arrayOf<Any?>(current.code, state, state)
                        val cache = LayoutInfo.methodCache
                        // The compute method receives the char code plus the state twice and must
                        // return a Long, because its result is cast directly.
                        var compute = cache[-1413310844]
                        if (compute == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = LayoutInfo.resolveClass(
                                (58457 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 2310,
                                KeyEvent.normalizeMetaState(0) + 57,
                            ) as Class<*>
                            val base = encodedBytes!![1]
                            val negated = (-base).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(
                                (base + 1).toByte(),
                                negated.toShort(),
                                (negated - 1).toByte().toShort(),
                                nameOut,
                            )
                            compute = type.getMethod(
                                nameOut[0] as String,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[-1413310844] = compute
                        }
                        (compute as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // The computed value is ORed with keyValue ORed with the fixed constant.
                    values[index] = computed or (keyValue or 0x69eac8bf1b30c788L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = LayoutInfo.methodCache
                        var advance = cache[-1341534857]
                        if (advance == null) {
                            val typeChar = (MotionEvent.axisFromString("") + 46425).toChar()
                            val typeIndex = 2279 - TextUtils.lastIndexOf("", '0', 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = LayoutInfo.resolveClass(
                                typeChar,
                                typeIndex,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                            ) as Class<*>
                            val nameLength = (encodedBytes!![1] + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(nameLength, nameLength.toShort(), nameLength.toShort(), nameOut)
                            advance = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[-1341534857] = advance
                        }
                        (advance as Method).invoke(null, *args)
                        // After a successful advance, control returns to the top of the outer loop
                        // for the next index.
                        continue
                    } catch (e: Throwable) {
                        // If advance fails, control falls through to the break after this if/else
                        // and then to the rethrow.
                        error = e
                    }
                } else {
                    val current = chars[index]
                    val computed: Long = try {
                        val args = arrayOf<Any?>(current.code, state, state)
                        val cache = LayoutInfo.methodCache
                        var compute = cache[-1413310844]
                        if (compute == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = LayoutInfo.resolveClass(
                                (58457 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                KeyEvent.keyCodeFromString("") + 2310,
                                TextUtils.getOffsetBefore("", 0) + 57,
                            ) as Class<*>
                            val base = encodedBytes!![1]
                            val negated = (-base).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(
                                (base + 1).toByte(),
                                negated.toShort(),
                                (negated - 1).toByte().toShort(),
                                nameOut,
                            )
                            compute = type.getMethod(
                                nameOut[0] as String,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java,
                            )
                            cache[-1413310844] = compute
                        }
                        (compute as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // In this branch the key is combined by XOR instead of OR.
                    values[index] = computed xor (keyValue xor 0x69eac8bf1b30c788L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = LayoutInfo.methodCache
                        var advance = cache[-1341534857]
                        if (advance == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = LayoutInfo.resolveClass(
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 46423).toChar(),
                                2280 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                30 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ) as Class<*>
                            val nameLength = (encodedBytes!![1] + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(nameLength, nameLength.toShort(), nameLength.toShort(), nameOut)
                            advance = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[-1341534857] = advance
                        }
                        (advance as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                break
            }
            // Method.invoke wraps exceptions from the invoked code, so the cause is rethrown when
            // there is one. That way callers see the original exception rather than the reflection
            // wrapper.
            throw error.cause ?: error
        }

    }
}
