/*
 * A (Throwable) -> Boolean predicate used in onboarding sync. It logs the throwable through Timber
 * with a message built at runtime by decrypt, then compares its index against how many delayed
 * onboardings the handler reports. decrypt builds its string one char at a time through two static
 * methods found by reflection and cached in LayoutInfo.methodCache. DecryptState carries the loop
 * position between those calls, and decodeName supplies the method names.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

internal class FlowErrorLogger(
    private val index: Int,
    private val handler: SyncDelayedOnboardingHandler
) : (Throwable) -> Boolean {

    // Logs the failure; true when index exceeds the number of stored onboardings.
    override fun invoke(e: Throwable) = run {
        // The message's length, offset and rotation are computed from Android calls rather than
        // written as constants. intern() returns the pooled copy of the string.
        Timber.e(e,
        decrypt("", 28 - ExpandableListView.getPackedPositionChild(0L),
            136 - (ViewConfiguration.getScrollBarSize() shr 8), true,
            28 - TextUtils.indexOf("", "", 0, 0)).intern())
        // blockingGet blocks the calling thread until the handler's result arrives. The comparison
        // is strict: with 3 stored onboardings, index 3 gives false and index 4 gives true.
        index > handler.getDelayedOnboardings().blockingGet().size
    }

    companion object {
        private var decryptionLiteralBytes: ByteArray = byteArrayOf()
        private var decryptKey = 1270198593

        // Shifts each char by offset, maps it through a reflectively loaded routine,
        // then optionally rotates and reverses the result.
        private fun decrypt(source: String, length: Int, offset: Int, reverse: Boolean, rotation: Int): String {
            val chars = source.toCharArray()
            // The reflective calls receive this object, so they read and change the same index,
            // current char and rotation as the loops.
            val state = DecryptState()
            var destination0 = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself. It advances only when the reflectively
            // invoked method changes it, so the loop ends only through that call.
            while (state.index < length) {
                val i2 = state.index
                state.current = chars[i2]
                destination0[i2] = (offset + state.current.code).toChar()
                // The method is looked up under a fixed cache key. On a miss, its class is loaded
                // through LayoutInfo.loadClass and the method is stored, so later characters skip
                // the lookup.
                destination0[i2] = try {
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-1527143316]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            (41959 - KeyEvent.normalizeMetaState(0)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 2252,
                            KeyEvent.normalizeMetaState(0) + 29
                        ) as Class<*>
                        method = cls.getMethod(decodeName(1, 0, 0), Int::class.java, Int::class.java)
                        methodCache[-1527143316] = method
                    }
                    (method as Method).invoke(null, destination0[i2].code, decryptKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                try {
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1424251102]
                    if (method == null) {
                        val cls = LayoutInfo.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 486,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 30
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[1424251102] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2 copies "ab" to positions 3 and 4 and "cde" to positions 0 to 2, giving
            // "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val destination1 = CharArray(length)
                destination0.copyInto(destination1, 0, 0, length)
                destination1.copyInto(destination0, length - state.rotation, 0, state.rotation)
                destination1.copyInto(destination0, 0, state.rotation, length)
            }
            // Reverses the buffer, so "abc" becomes "cba". The same cached state method drives the
            // index forward here as well.
            if (reverse) {
                val destination1 = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val i = state.index
                    destination1[i] = destination0[length - i - 1]
                    try {
                        val methodCache = LayoutInfo.methodCache
                        var method = methodCache[1424251102]
                        if (method == null) {
                            val cls = LayoutInfo.loadClass(
                                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                485 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                28 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[1424251102] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                destination0 = destination1
            }
            return String(destination0)
        }

        // Builds a reflective method name from decryptionLiteralBytes.
        private fun decodeName(seed: Int, size: Short, start: Int): String {
            // Each output byte is a running sum. value starts at seed*3+98 and adds one literal
            // byte per step, reading from position start*3+4. length is size*2+1, so size 0
            // returns after the first byte without reading decryptionLiteralBytes, and size 2
            // writes 5 bytes.
            var value = seed * 3 + 98
            val length = size * 2 + 1
            val literal = decryptionLiteralBytes
            var position = start * 3 + 4
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                if (++count == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += literal[position]
                position++
            }
        }

    }
}
