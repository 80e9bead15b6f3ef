/*
 * Supplies null-tolerant helpers for reading org.json data and a converter from a JSONObject to an
 * OkHttp request body. The converter gets its media type string at runtime from decryptString,
 * which writes it into a one-slot array. decryptString walks the input one character at a time
 * with a DecodeCursor, calling four helper methods looked up by reflection through
 * LayoutInfo.resolveClass and cached in LayoutInfo.methodCache. Three of those method names come
 * from decodeBytes, which builds bytes from a start value plus the steps stored in keyBytes.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * optJSONArray gives null both when the key is missing and when its value is not an array; either
 * way a new empty array is returned and it is not stored back into this object.
 */
fun JSONObject.getOrEmptyArray(name: String): JSONArray {
    return optJSONArray(name) ?: JSONArray()
}

/**
 * Keeps the original order and drops only JSONObject.NULL entries; for example, parsing [1, null,
 * 2] gives two results. The cast to T is unchecked, so a wrong T fails only where the lambda uses
 * the value.
 */
fun <T, R> JSONArray.mapNonNull(onEachNonNull: (T) -> R): List<R> {
    val list = mutableListOf<R>()

    for (i in 0 until length()) {
        if (get(i) != JSONObject.NULL) {
            list.add(onEachNonNull(get(i) as T))
        }
    }

    return list
}

/**
 * The media type is not a literal here: decryptString must leave a String in contentType[0], or
 * the cast below throws.
 */
fun JSONObject.toRequestBody(): RequestBody {
    val json = toString()
    val contentType = arrayOfNulls<Any>(1)
    decryptString(
        "",
        (View.MeasureSpec.getSize(0) + 20911).toChar(),
        "",
        "\u0000\u0000\u0000\u0000",
        KeyEvent.getDeadChar(0, 0),
        contentType
    )
    // toMediaType throws IllegalArgumentException if the computed string is not a valid media
    // type.
    return json.toRequestBody(
        contentType = (contentType[0] as String).intern().toMediaType()
    )
}

/**
 * This is the step table for decodeBytes. Each output byte after the first adds the next entry to
 * the running value.
 */
private var keyBytes: ByteArray? = ByteArray(0)

/**
 * keyLong, keyInt and keyChar are each XORed with xorMask in the final per-character step of
 * decryptString.
 */
private var keyLong: Long = -3092611259333762310

private var keyInt: Int = -351689990

private var keyChar: Char = '\ua053'

private val xorMask: Long = 0xd514d671eb09a2fauL.toLong()

// Builds a reflective method name from the seed bytes.
private fun decodeBytes(offset: Byte, start: Short, lengthSeed: Int, out: Array<Any?>) {
    // The output length is 1 - lengthSeed * 4, so lengthSeed 0 gives one byte: start + 66,
    // returned before keyBytes is indexed. Longer outputs read keyBytes starting at index 4 -
    // offset * 2.
    var index = 3 - offset * 2
    val source = keyBytes
    var value = start + 66
    val length = 1 - lengthSeed * 4
    val result = ByteArray(length)
    var written = 0
    // A null keyBytes replaces the start-derived first value with index + length.
    if (source == null) {
        value = index + length
    }
    while (true) {
        index++
        val next = written + 1
        result[written] = value.toByte()
        if (next == length) {
            // The hibyte constructor maps each byte to a char with a high byte of 0, so negative
            // bytes become chars 128 to 255.
            out[0] = java.lang.String(result, 0).toString()
            return
        }
        val step = source!![index]
        written = next
        value = step + value
    }
}

// Decodes an obfuscated string, mixing key and table through reflective helpers resolved via LayoutInfo.
private fun decryptString(
    input: String,
    firstCharMask: Char,
    key: String,
    table: String,
    tableOffset: Int,
    out: Array<Any?>
) {
    // The key and table copies are changed as characters are produced. The first key char is XORed
    // with firstCharMask, and table char 2 is shifted by tableOffset, so the table needs at least
    // three chars.
    val tableChars = table.toCharArray()
    val keyChars = key.toCharArray()
    val inputChars = input.toCharArray()
    val state = DecodeCursor()
    val keyCopy = CharArray(keyChars.size)
    val tableCopy = CharArray(tableChars.size)
    System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
    System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
    keyCopy[0] = (keyCopy[0].code xor firstCharMask.code).toChar()
    tableCopy[2] = tableCopy[2] + tableOffset
    val result = CharArray(inputChars.size)
    // state.index is the loop counter and is advanced only at the end of the loop body. The
    // reflective helpers receive state itself, and its currentChar is read back after they run.
    state.index = 0
    while (state.index < inputChars.size) {
        val methodCache = LayoutInfo.methodCache
        val tableIndex: Int
        val keyIndex: Int
        try {
            // Each helper Method is resolved once per cache key and then reused across iterations
            // and later calls.
            var tableIndexMethod = methodCache[2098027967]
            if (tableIndexMethod == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val holder = LayoutInfo.resolveClass(
                    (20883 - Color.green(0)).toChar(),
                    currentThreadTimeMillis.compareTo(-1L) + 1459,
                    Process.getGidForName("") + 35
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0x35, 0, name)
                tableIndexMethod = holder.getMethod(name[0] as String, Any::class.java)
                methodCache.put(2098027967, tableIndexMethod)
            }
            // The returned index is used directly on tableCopy, and keyIndex below is used on both
            // copies.
            tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int
            var keyIndexMethod = methodCache[445522824]
            if (keyIndexMethod == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val holder = LayoutInfo.resolveClass(
                    (ExpandableListView.getPackedPositionGroup(0L) + 52231).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1427,
                    elapsedCpuTime.compareTo(0L) + 32
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0x36, 0, name)
                keyIndexMethod = holder.getMethod(name[0] as String, Any::class.java)
                methodCache.put(445522824, keyIndexMethod)
            }
            keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the helper, so the cause is rethrown to
            // surface the helper's own exception.
            throw e.cause ?: e
        }
        val mixed = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[tableIndex]
        try {
            var mixMethod = methodCache[353839383]
            if (mixMethod == null) {
                val holder = LayoutInfo.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    96 - View.MeasureSpec.getMode(0),
                    56 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                mixMethod = holder.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                methodCache.put(353839383, mixMethod)
            }
            (mixMethod as Method).invoke(null, state, mixed, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val keyMixed = keyCopy[keyIndex].code * 32718
        val swapChar = tableCopy[tableIndex]
        val nextChar: Char
        try {
            var charMethod = methodCache[-1751775216]
            if (charMethod == null) {
                val holder = LayoutInfo.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    3238 - ImageFormat.getBitsPerPixel(0),
                    ExpandableListView.getPackedPositionChild(0L) + 31
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeBytes(0, 0, 0, name)
                charMethod = holder.getMethod(name[0] as String, Int::class.java, Int::class.java)
                methodCache.put(-1751775216, charMethod)
            }
            nextChar = (charMethod as Method).invoke(null, keyMixed, swapChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into both copies means each later character depends on every earlier step.
        tableCopy[keyIndex] = nextChar
        keyCopy[keyIndex] = state.currentChar
        val current = keyCopy[keyIndex]
        val position = state.index
        // The int and char terms are cut to 32 and 16 bits before widening, and the final
        // toInt().toChar() keeps only the low 16 bits of the XOR.
        result[position] = (current.code.toLong()
                xor inputChars[position].code.toLong()
                xor (keyLong xor xorMask)
                xor (keyInt.toLong() xor xorMask).toInt().toLong()
                xor (keyChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
        state.index = position + 1
    }
    // The result always has the same length as the input.
    out[0] = String(result)
}
