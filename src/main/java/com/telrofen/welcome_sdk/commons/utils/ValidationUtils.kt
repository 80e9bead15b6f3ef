/*
 * Holds ten compiled regular expressions and answers yes/no checks against them. The object's init
 * builds every pattern once, decoding it either with a per-character shift routine or with a pair
 * routine over a square key table. Both routines find their helper methods by reflection and keep
 * them in LayoutInfo.methodCache. Decoders hand back their text through a one-slot array that init
 * casts to String. Any decoding failure happens during init, so it shows up on the object's first
 * use rather than inside a check method.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ShiftCipherState
import java.lang.reflect.Method
import kotlin.text.Regex

internal object ValidationUtils {
    /**
     * Byte table read by decodeName; its size also seeds the method-name lookup for the locate
     * step in decodePairs.
     */
    private val decryptionBytes: ByteArray? = byteArrayOf()
    /**
     * Passed as the second argument to the reflected two-int transform for every character that
     * decodeShifted produces.
     */
    private val shiftKey: Int = 1270198610
    /**
     * Goes through the same one-int transform as the table entries; the resulting char's code
     * becomes the column count of the key square.
     */
    private val pairKey: Char = '\uf35e'
    /**
     * Key square in row-major order, decoded entry by entry before use; if it were null the table
     * stays null, and the first differing pair would throw at the non-null assertions.
     */
    private val pairTable: CharArray? = charArrayOf()

    /**
     * Each pattern is assigned exactly once in init. All ten decodes must succeed for the object
     * to initialize at all.
     */
    private val firstRegex: Regex
    private val secondRegex: Regex
    private val thirdRegex: Regex
    private val fourthRegex: Regex
    private val fifthRegex: Regex
    private val sixthRegex: Regex
    private val seventhRegex: Regex
    private val eighthRegex: Regex
    private val ninthRegex: Regex
    private val tenthRegex: Regex

    init {
        // A one-element array serves as an out-parameter; the decoder writes the decoded text into
        // slot 0.
        val firstResult = arrayOfNulls<Any>(1)
        decodeShifted(
            "",
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 79,
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 199,
            true,
            24 - (android.os.Process.myTid() shr 22),
            firstResult
        )
        // Interning makes equal decoded patterns share one String instance before compilation.
        firstRegex = Regex((firstResult[0] as String).intern())

        val secondResult = arrayOfNulls<Any>(1)
        decodeShifted(
            "",
            193 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            132 - (ViewConfiguration.getScrollBarSize() shr 8),
            false,
            8 - ExpandableListView.getPackedPositionGroup(0L),
            secondResult
        )
        secondRegex = Regex((secondResult[0] as String).intern())

        val thirdResult = arrayOfNulls<Any>(1)
        // For decodePairs the second argument is the shift subtracted from unpaired or doubled
        // characters, and the third is the output length.
        decodePairs(
            "",
            (AudioTrack.getMaxVolume().compareTo(0.0f) + 27).toByte(),
            82 - ExpandableListView.getPackedPositionChild(0L),
            thirdResult
        )
        thirdRegex = Regex((thirdResult[0] as String).intern())

        val fourthResult = arrayOfNulls<Any>(1)
        decodePairs(
            "",
            (ImageFormat.getBitsPerPixel(0) + 117).toByte(),
            16 - TextUtils.lastIndexOf("", '0', 0, 0),
            fourthResult
        )
        fourthRegex = Regex((fourthResult[0] as String).intern())

        val fifthResult = arrayOfNulls<Any>(1)
        decodeShifted(
            "",
            TextUtils.indexOf("", "", 0) + 15,
            143 - View.combineMeasuredStates(0, 0),
            true,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9,
            fifthResult
        )
        fifthRegex = Regex((fifthResult[0] as String).intern())

        val sixthResult = arrayOfNulls<Any>(1)
        decodeShifted(
            "",
            TextUtils.indexOf("", '0', 0, 0) + 11,
            MotionEvent.axisFromString("") + 134,
            true,
            7 - (ViewConfiguration.getLongPressTimeout() shr 16),
            sixthResult
        )
        sixthRegex = Regex((sixthResult[0] as String).intern())

        val seventhResult = arrayOfNulls<Any>(1)
        decodePairs(
            "",
            (48 - AndroidCharacter.getMirror('0').code).toByte(),
            TextUtils.indexOf("", '0', 0, 0) + 16,
            seventhResult
        )
        seventhRegex = Regex((seventhResult[0] as String).intern())

        val eighthResult = arrayOfNulls<Any>(1)
        decodePairs(
            "",
            (8 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
            25 - ImageFormat.getBitsPerPixel(0),
            eighthResult
        )
        eighthRegex = Regex((eighthResult[0] as String).intern())

        val ninthResult = arrayOfNulls<Any>(1)
        decodePairs(
            "",
            (125 - TextUtils.indexOf("", '0')).toByte(),
            32 - Color.red(0),
            ninthResult
        )
        ninthRegex = Regex((ninthResult[0] as String).intern())

        val tenthResult = arrayOfNulls<Any>(1)
        decodePairs(
            "",
            (122 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
            2 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            tenthResult
        )
        tenthRegex = Regex((tenthResult[0] as String).intern())
    }

    // The text and number rules are two of the ten hidden regexes; which two, their decoded names would tell.
    @JvmStatic
    fun isValidText(charSequence: CharSequence): Boolean = overlayMatches(charSequence)

    /**
     * Delegates to the second pattern and requires the whole input to match.
     */
    @JvmStatic
    fun isValidNumber(charSequence: CharSequence): Boolean = matchesSecondRegex(charSequence)

    @JvmStatic
    fun overlayMatches(charSequence: CharSequence): Boolean {
        // matches anchors the pattern to the entire sequence, so text that only contains a match
        // somewhere inside it returns false.
        return firstRegex.matches(charSequence)
    }

    @JvmStatic
    fun cipherMatches(charSequence: CharSequence): Boolean {
        return fourthRegex.matches(charSequence)
    }

    @JvmStatic
    fun cipherRegex(): Regex {
        // Returns the shared compiled instance rather than a copy; Regex is immutable, so callers
        // can reuse it freely.
        return fourthRegex
    }

    @JvmStatic
    fun matchesSecondRegex(charSequence: CharSequence): Boolean {
        return secondRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesThirdRegex(charSequence: CharSequence): Boolean {
        return thirdRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesFifthRegex(charSequence: CharSequence): Boolean {
        return fifthRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesSixthRegex(charSequence: CharSequence): Boolean {
        return sixthRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesSeventhRegex(charSequence: CharSequence): Boolean {
        return seventhRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesEighthRegex(charSequence: CharSequence): Boolean {
        return eighthRegex.matches(charSequence)
    }

    @JvmStatic
    fun matchesNinthRegex(charSequence: CharSequence): Boolean {
        return ninthRegex.matches(charSequence)
    }

    @JvmStatic
    fun containsTenthRegex(charSequence: CharSequence): Boolean {
        // Unlike the other checks, this one is true when any substring matches, so a match buried
        // inside longer text still counts.
        return tenthRegex.containsMatchIn(charSequence)
    }

    // Decodes a string whose characters are shifted, transformed through reflected helpers,
    // then optionally rotated and reversed.
    private fun decodeShifted(
        source: String?,
        length: Int,
        offset: Int,
        reverse: Boolean,
        rotation: Int,
        result: Array<Any?>
    ) {
        // A null source makes sourceChars null, and the first loop pass then throws; when length
        // is 0 the loop never reads it.
        val sourceChars = source?.toCharArray()
        val state = ShiftCipherState()
        // The output size comes from length, not from the source, so the source needs at least
        // length characters or indexing throws.
        var chars = CharArray(length)
        state.index = 0
        // Nothing in this loop increments state.index; the loop ends only because the reflected
        // advance call below changes it.
        while (state.index < length) {
            val position = state.index
            state.currentChar = sourceChars!![position]
            // The offset is added to the code and then truncated to 16 bits by toChar; for
            // example, offset 3 on 'a' (97) gives 'd' (100) before the transform.
            val shifted = (offset + state.currentChar.code).toChar()
            // This shifted value is only a placeholder; it is overwritten with the transformed
            // character at the assignment below.
            chars[position] = shifted
            val transformed = try {
                val cache = LayoutInfo.methodCache
                // The cache is keyed by a fixed int. The first call loads the class and decodes
                // the method name, and later calls reuse the stored Method.
                var transform = cache[-1527143316]
                if (transform == null) {
                    val owner = LayoutInfo.loadClass(
                        (41959 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        2251 - View.resolveSizeAndState(0, 0, 0),
                        29 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0x14, 0, name)
                    transform = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1527143316] = transform
                }
                (transform as Method).invoke(null, shifted.code, shiftKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause lets callers see the target's own exception.
                throw e.cause ?: e
            }
            chars[position] = transformed
            try {
                val cache = LayoutInfo.methodCache
                var advance = cache[1424251102]
                if (advance == null) {
                    val owner = LayoutInfo.loadClass(
                        PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 484,
                        TextUtils.indexOf("", '0') + 30
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0x17, 0, name)
                    // The advance method takes two Object parameters, and the same state object is
                    // passed as both.
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[1424251102] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // The copy is needed because both writes read the original order; copying chars onto
            // itself in two steps would overwrite characters still to be moved.
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so the order matters: "abcde" rotated by 2 and then
        // reversed gives "baedc", not the rotation of "edcba".
        if (reverse) {
            val reversed = CharArray(length)
            // The index is reset because the forward loop left it at length; this loop again
            // relies on the reflected advance call to move it.
            state.index = 0
            while (state.index < length) {
                val position = state.index
                reversed[position] = chars[length - position - 1]
                try {
                    val cache = LayoutInfo.methodCache
                    // Uses the same cache key as the forward loop, so the method is normally
                    // already cached; these loadClass arguments matter only on a cache miss.
                    var advance = cache[1424251102]
                    if (advance == null) {
                        val owner = LayoutInfo.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            Color.red(0) + 485,
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 29
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0x17, 0, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1424251102] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Replaces the working array so the result is built from the reversed order.
            chars = reversed
        }
        result[0] = String(chars)
    }

    // Decodes a string enciphered in character pairs against a square key table.
    private fun decodePairs(source: String?, shift: Byte, length: Int, result: Array<Any?>) {
        val sourceChars = source?.toCharArray()
        val task = PairCipherState()
        // Every table entry goes through the reflected one-int transform first; lookups below
        // index the decoded table, not the raw one.
        var table = pairTable
        if (table != null) {
            val decodedTable = CharArray(table.size)
            for (position in table.indices) {
                val raw = table[position]
                val decoded = try {
                    val cache = LayoutInfo.methodCache
                    var transform = cache[1555887860]
                    if (transform == null) {
                        val owner = LayoutInfo.loadClass(
                            (31626 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            685 - MotionEvent.axisFromString(""),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 64
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[1555887860] = transform
                    }
                    (transform as Method).invoke(null, raw.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[position] = decoded
            }
            table = decodedTable
        }
        // The same cache key as the table transform, so this normally reuses the Method resolved
        // in the loop above.
        val keyChar = try {
            val cache = LayoutInfo.methodCache
            var transform = cache[1555887860]
            if (transform == null) {
                val owner = LayoutInfo.loadClass(
                    (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 31625).toChar(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 685,
                    View.MeasureSpec.getMode(0) + 65
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache[1555887860] = transform
            }
            (transform as Method).invoke(null, pairKey.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The decoded key char's code is the row width; indices below are row * columns + column.
        // A zero width would make the modulo in the same-row case throw.
        val columns = keyChar.code
        val decoded = CharArray(length)
        val pairedLength: Int
        // For odd lengths the last character is left out of pairing and only shifted. For example,
        // length 7 pairs indices 0 to 5, and index 6 becomes source[6] minus shift.
        if (length % 2 != 0) {
            pairedLength = length - 1
            decoded[pairedLength] = (sourceChars!![pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }
        // With pairedLength 0 (length 0 or 1) no pairs are processed; length 1 yields only the
        // shifted tail character.
        if (pairedLength > 1) {
            task.index = 0
            while (task.index < pairedLength) {
                val position = task.index
                val first = sourceChars!![position]
                task.firstChar = first
                val second = sourceChars[position + 1]
                task.secondChar = second
                // An identical pair skips the table entirely, and each character just has the
                // shift subtracted.
                if (first != second) {
                    // The code afterwards reads firstRow, firstColumn, secondRow and secondColumn
                    // from task, and only this reflected call writes them here, so it must run
                    // before those reads.
                    val located = try {
                        val cache = LayoutInfo.methodCache
                        var locate = cache[-1754146101]
                        if (locate == null) {
                            val owner = LayoutInfo.loadClass(
                                (51699 - View.MeasureSpec.getSize(0)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2898,
                                30 - SystemClock.uptimeMillis().compareTo(0L)
                            ) as Class<*>
                            val size = decryptionBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            // Both name seeds come from the byte table's size rather than from
                            // constants, unlike the other lookups.
                            decodeName(0, size.toShort(), (size - 4).toByte().toShort(), name)
                            val intType = Int::class.javaPrimitiveType
                            val objectType = Any::class.java
                            locate = owner.getMethod(
                                name[0] as String,
                                objectType, objectType, intType,
                                objectType, objectType, intType,
                                objectType, objectType, intType,
                                objectType, objectType, intType,
                                objectType
                            )
                            cache[-1754146101] = locate
                        }
                        (locate as Method).invoke(
                            null,
                            task, task, columns,
                            task, task, columns,
                            task, task, columns,
                            task, task, columns,
                            task
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = task.secondColumn
                    // When the returned value equals secondColumn, the first index comes from
                    // another reflected call. The second index is computed directly; with 5
                    // columns, row 2 and column 3 give 13.
                    if (located == secondColumn) {
                        val firstIndex = try {
                            val cache = LayoutInfo.methodCache
                            var shiftDown = cache[550220432]
                            if (shiftDown == null) {
                                val owner = LayoutInfo.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2119,
                                    Color.argb(0, 0, 0, 0) + 53
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 3, 0, name)
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                shiftDown = owner.getMethod(
                                    name[0] as String,
                                    objectType, objectType, intType, intType,
                                    objectType, objectType, intType, intType,
                                    objectType, intType, objectType
                                )
                                cache[550220432] = shiftDown
                            }
                            (shiftDown as Method).invoke(
                                null,
                                task, task, columns, columns,
                                task, task, columns, columns,
                                task, columns, task
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = task.secondRow * columns + task.secondColumn
                        decoded[task.index] = table!![firstIndex]
                        decoded[task.index + 1] = table[secondIndex]
                    } else {
                        // Same row: each column moves one to the left, wrapping around. With 5
                        // columns, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                        val firstRow = task.firstRow
                        val secondRow = task.secondRow
                        if (firstRow == secondRow) {
                            task.firstColumn = (task.firstColumn + columns - 1) % columns
                            task.secondColumn = (secondColumn + columns - 1) % columns
                            decoded[task.index] = table!![firstRow * columns + task.firstColumn]
                            decoded[task.index + 1] = table[secondRow * columns + task.secondColumn]
                        } else {
                            // Different rows and columns: the two columns are swapped. With 5
                            // columns and positions (0,1) and (2,4), the outputs come from indices
                            // 0*5+4 = 4 and 2*5+1 = 11.
                            val secondIndex = secondRow * columns + task.firstColumn
                            decoded[task.index] = table!![firstRow * columns + secondColumn]
                            decoded[task.index + 1] = table[secondIndex]
                        }
                    }
                } else {
                    decoded[position] = (first.code - shift).toChar()
                    decoded[position + 1] = (second.code - shift).toChar()
                }
                // Unlike decodeShifted, this loop advances its own index, two characters per pair.
                task.index += 2
            }
        }
        // The XOR covers every output character, including the tail and any doubled pairs, and it
        // applies after all the table work.
        for (position in 0 until length) {
            decoded[position] = (decoded[position].code xor 0x359a).toChar()
        }
        result[0] = String(decoded)
    }

    // Decodes a reflected method name from the byte table.
    private fun decodeName(seed: Int, first: Short, second: Short, result: Array<Any?>) {
        val table = decryptionBytes
        // The starting byte value is 121 minus first; every call here passes seed 0, which makes
        // count 1.
        var value = 121 - first
        var position = 3 - second * 2
        val count = 1 - seed * 3
        // A seed of 1 or more would make count negative, and the array allocation would then
        // throw.
        val bytes = ByteArray(count)
        // A null table replaces the starting value with count minus position, and no entry is ever
        // read.
        if (table == null) {
            value = count - position
        }
        var written = 0
        // Each pass stores the current value, and the next value is the previous one minus the
        // table entry at the advanced position. With count 1 the method returns after the first
        // byte, before reading the table.
        while (true) {
            position++
            bytes[written] = value.toByte()
            written++
            if (written == count) {
                // Masking with 0xff maps each signed byte to a char from 0 to 255; for example,
                // byte -1 becomes char 255.
                result[0] = String(CharArray(count) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value -= table!![position]
        }
    }
}
