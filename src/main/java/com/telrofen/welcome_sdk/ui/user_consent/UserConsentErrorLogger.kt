/*
 * Logs a failed consent upload, then passes the throwable to the add-data listener. The log
 * message is built at runtime by decode. It copies a slice of a character table and runs it
 * through a fixed chain: remapping through static methods found by reflection, an optional mask
 * pass, a left rotation, an optional reversal and a constant subtraction. Method objects found
 * this way are stored in LayoutInfo.isDuplicateParentStateEnabled under fixed integer keys, so a
 * lookup runs again only while its key is missing from that map.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import java.lang.reflect.Method
import timber.log.Timber

internal class UserConsentErrorLogger internal constructor(
    private val listener: IncodeWelcome.AddDataListener) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        // Logging runs first, so an exception thrown from decode propagates before onError is
        // reached. intern() returns the pooled instance equal to the decoded text.
        Timber.e(throwable, decode(intArrayOf(), true, null).intern())
        listener.onError(throwable)
    }

    companion object {
        /**
         * Byte table that methodName reads from index 4 - 3*second onward; a call whose length is
         * 1 never reads it.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Source table for decode. When it is non-null, each element is remapped into a new array
         * used only for that call, and the field keeps its contents.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Reflection failures are rethrown as their underlying cause when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception.
                throw e.cause ?: e
            }

        // Builds a method name from the byte table, starting from the given seeds.
        private fun methodName(first: Byte, second: Int, third: Int): String {
            // With all seeds 0, the start value is 122, the table index is 4 and the length is 1;
            // first = 1 gives a start value of 71. Both callers pass third = 0, so one byte is
            // written and the loop returns before reading the table.
            var value = 122 - first * 51
            var index = 4 - second * 3
            val length = 1 - third * 2
            val bytes = nameBytes
            val result = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value = -value + index
                index++
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the running value minus the next table entry, so the table
                // holds differences between consecutive bytes.
                value = -bytes!![index] + value
                index++
                position = next
            }
        }

        // Decodes a string from the character table: key holds offset, length, shift and rotation.
        private fun decode(key: IntArray, reverse: Boolean, mask: String?): String {
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            // Only its cancel field is used, as the loop index shared with the reflective call
            // that advances it.
            val position = PreviewView()
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = encodedChars
            if (table != null) {
                val converted = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    converted[index] = unwrapped {
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        // The fixed key per call site means the class and method are resolved on
                        // first use and reused afterwards.
                        var method = cache[-1648292243]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (LayoutInfo.CipherOutputStream(
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3931).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 152,
                                55 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1648292243] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = converted
            }
            var chars = CharArray(length)
            // offset + length must stay within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (maskBytes != null) {
                val masked = CharArray(length)
                position.cancel = 0
                var previous = '\u0000'
                while (true) {
                    val index = position.cancel
                    if (index >= length) {
                        chars = masked
                        break
                    }
                    val current = chars[index]
                    if (maskBytes[index].toInt() == 1) {
                        masked[index] = unwrapped {
                            val cache = LayoutInfo.isDuplicateParentStateEnabled
                            var method = cache[802804090]
                            if (method == null) {
                                val owner = LayoutInfo.CipherOutputStream(
                                    (51218 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    2925 - TextUtils.lastIndexOf("", '0', 0),
                                    30 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                val name = methodName(0, 0, 0)
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[802804090] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[index] = unwrapped {
                            val cache = LayoutInfo.isDuplicateParentStateEnabled
                            var method = cache[1644169121]
                            if (method == null) {
                                val first = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                val second = 208 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = LayoutInfo.CipherOutputStream(
                                    first,
                                    second,
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 37
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1644169121] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Feeding back the output makes each masked char depend on every earlier one.
                    previous = masked[position.cancel]
                    // Nothing else in this loop changes position.cancel, so this call, given the
                    // holder twice, is what moves the index and ends the loop.
                    unwrapped {
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        var method = cache[1436091114]
                        if (method == null) {
                            val owner = LayoutInfo.CipherOutputStream(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 43922).toChar(),
                                2822 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                30 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val name = methodName(1, 0, 0)
                            method = owner.getMethod(name, Any::class.java, Any::class.java)
                            cache[1436091114] = method
                        }
                        (method as Method).invoke(null, position, position)
                    }
                }
            }
            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab. rotation must not
            // exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val remaining = length - rotation
                System.arraycopy(copy, 0, chars, remaining, rotation)
                System.arraycopy(copy, rotation, chars, 0, remaining)
            }
            // This runs after rotation, so abcde with rotation 2 ends as baedc; reversing first
            // would give cbaed.
            if (reverse) {
                val reversed = CharArray(length)
                var index = 0
                while (true) {
                    position.cancel = index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                }
                chars = reversed
            }
            // Subtracts shift from each char code, so d with shift 3 becomes a; a shift of 0 skips
            // the pass.
            if (shift > 0) {
                var index = 0
                while (true) {
                    position.cancel = index
                    if (index >= length) {
                        break
                    }
                    chars[index] = chars[index] - shift
                    index++
                }
            }
            return String(chars)
        }
    }
}
