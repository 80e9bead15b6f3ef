/*
 * Logs a throwable at error level through Timber, with message text rebuilt at call time instead
 * of held as a literal. decryptString first maps each int of encodedData through a method found by
 * reflection and uses the result as round keys. It then pushes each pair of input ints through
 * sixteen rounds plus a final cross-over, calling further reflected methods along the way. Those
 * methods are cached in LayoutInfo.methodCache under fixed int keys, and their names come from
 * decodeKeyedString walking keyBytes.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import timber.log.Timber

internal object LogErrorAction : (Throwable?) -> Unit {
    /**
     * Byte table that decodeKeyedString steps through, one entry per output character after the
     * first.
     */
    private val keyBytes: ByteArray? = ByteArray(0)
    private val keyOffset: Int = 176
    /**
     * Source of the round keys: each element is mapped through a reflected int-to-int method
     * before use.
     */
    private val encodedData: IntArray? = intArrayOf()

    override fun invoke(throwable: Throwable?) = logError(throwable)

    private fun logError(throwable: Throwable?) {
        // One-slot out parameter: decryptString stores the finished String at index 0.
        val message = arrayOfNulls<Any>(1)
        // The second argument is how many decrypted characters are kept.
        decryptString(intArrayOf(), View.MeasureSpec.getMode(0) + 47, message)
        // intern returns the pooled canonical instance of the text.
        Timber.e(throwable, (message[0] as String).intern())
    }

    // Decrypts labelOffset two ints per block, using round keys derived from encodedData,
    // and stores the first labelCursor characters in divide[0].
    private fun decryptString(
        labelOffset: IntArray,
        labelCursor: Int,
        divide: Array<Any?>
    ) {
        // Holds both block halves and the loop index, and is handed to the reflected round and
        // advance methods.
        val block = CipherBlock()
        val cs = CharArray(4)
        // Two output chars per input int, since each int yields one 16-bit high half and one low
        // half.
        val cs1 = CharArray(labelOffset.size * 2)
        var firstKey = encodedData
        if (firstKey != null) {
            val decoded = IntArray(firstKey.size)
            for (index in firstKey.indices) {
                decoded[index] = try {
                    // The cache is checked first, so the class load and the name decoding run only
                    // on the first miss.
                    var method = LayoutInfo.methodCache[346812283]
                    if (method == null) {
                        val keyClass = LayoutInfo.loadClass(
                            (Color.red(0) + 53942).toChar(),
                            (android.os.Process.myTid() shr 22) + 751,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 65
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedString(3, 0, 0, name)
                        // The method is looked up with a single primitive int parameter and is
                        // invoked statically with a null receiver.
                        method = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        LayoutInfo.methodCache.put(346812283, method)
                    }
                    (method as Method).invoke(null, firstKey[index]) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause so that callers see the exception raised inside the
                    // invoked method rather than its reflection wrapper.
                    throw e.cause ?: e
                }
            }
            firstKey = decoded
        }
        // firstKey only fixes how many round keys are used.
        val length = firstKey!!.size
        val roundKeys = IntArray(length)
        var secondKey = encodedData
        if (secondKey != null) {
            val decoded = IntArray(secondKey.size)
            for (index in secondKey.indices) {
                decoded[index] = try {
                    // Uses the same cache key as the first mapping, so whichever branch stores the
                    // method first supplies it to the other.
                    var method = LayoutInfo.methodCache[346812283]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val keyClass = LayoutInfo.loadClass(
                            (53942 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 752,
                            66 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedString(3, 0, 0, name)
                        method = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        LayoutInfo.methodCache.put(346812283, method)
                    }
                    (method as Method).invoke(null, secondKey[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            secondKey = decoded
        }
        // roundKeys must hold at least 18 entries, because the rounds and the final cross-over
        // read indices 0 to 17.
        System.arraycopy(secondKey, 0, roundKeys, 0, length)
        block.index = 0
        // Nothing in this loop body assigns block.index, so the index is moved forward only by the
        // method invoked with the block at the end of each pass.
        while (block.index < labelOffset.size) {
            var position = block.index
            val first = labelOffset[position]
            // Splits two consecutive ints into four chars. Rejoining them leaves left equal to
            // labelOffset[i] and right equal to labelOffset[i+1]. For example, 0x00410042 splits
            // into 0x0041 and 0x0042 and rejoins unchanged.
            cs[0] = (first shr 16).toChar()
            cs[1] = first.toChar()
            cs[2] = (labelOffset[position + 1] shr 16).toChar()
            position++
            cs[3] = labelOffset[position].toChar()
            block.left = (cs[0].code shl 16) + cs[1].code
            block.right = (cs[2].code shl 16) + cs[3].code
            // transformKey is applied to roundKeys both before and after every block.
            CipherBlock.transformKey(roundKeys)
            // Each round xors left with roundKeys[round], feeds the result to roundFunction and
            // the reflected mixing method, then shifts right into left and the mixing result into
            // right.
            for (round in 0 until 16) {
                block.left = block.left xor roundKeys[round]
                val mixed = CipherBlock.roundFunction(block.left)
                val next = try {
                    var method = LayoutInfo.methodCache[1128742273]
                    if (method == null) {
                        val roundClass = LayoutInfo.loadClass(
                            (Color.red(0) + 51699).toChar(),
                            (android.os.Process.myTid() shr 22) + 2897,
                            android.os.Process.getGidForName("") + 30
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyedString(1, 0, 0, name)
                        method = roundClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        LayoutInfo.methodCache.put(1128742273, method)
                    }
                    (method as Method).invoke(null, block, mixed, block, block) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block.left = block.right
                block.right = next
            }
            val left = block.left
            val right = block.right
            // After the rounds the halves cross over: the new right is the old left xor
            // roundKeys[16], and the new left is the old right xor roundKeys[17].
            val newRight = left xor roundKeys[16]
            block.right = newRight
            val newLeft = right xor roundKeys[17]
            block.left = newLeft
            // ushr avoids sign extension in the high half, and toChar keeps the low 16 bits for
            // the low half.
            cs[0] = (newLeft ushr 16).toChar()
            cs[1] = newLeft.toChar()
            cs[2] = (newRight ushr 16).toChar()
            cs[3] = newRight.toChar()
            CipherBlock.transformKey(roundKeys)
            val i5 = block.index
            // Writes four chars starting at index*2, so the index counts input ints; for example,
            // index 2 fills cs1[4] to cs1[7].
            cs1[i5 * 2] = cs[0]
            cs1[i5 * 2 + 1] = cs[1]
            cs1[i5 * 2 + 2] = cs[2]
            cs1[i5 * 2 + 3] = cs[3]
            try {
                var method = LayoutInfo.methodCache[-446471101]
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val advanceClass = LayoutInfo.loadClass(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        3147 - View.combineMeasuredStates(0, 0),
                        31 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyedString(0, 0, 0, name)
                    method = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    LayoutInfo.methodCache.put(-446471101, method)
                }
                (method as Method).invoke(null, block, block)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first labelCursor chars are kept, which drops any trailing characters of the
        // last block.
        divide[0] = String(cs1, 0, labelCursor)
    }

    // Builds a short string by walking keyBytes from a position derived from the arguments.
    private fun decodeKeyedString(b1: Byte, i: Int, i1: Int, os: Array<Any?>) {
        // Reading starts at keyBytes index i1*4+4, and the output has i*3+1 bytes. With i=0 the
        // loop returns after its first write without touching keyBytes; with i=1 it reads three
        // entries.
        var keyPosition = i1 * 4 + 4
        val length = i * 3 + 1
        val bArr: ByteArray? = keyBytes
        var current = 111 - b1
        val bArr2 = ByteArray(length)
        val last = length - 1
        var position = 0
        if (bArr == null) {
            // With a null table, the first byte becomes keyPosition minus the start value, and
            // reading begins one entry later.
            current = -current + keyPosition
            keyPosition++
        }
        while (true) {
            bArr2[position] = current.toByte()
            if (position == last) {
                // toByte keeps only the low eight bits, and ISO-8859-1 maps each byte to the char
                // with that code.
                os[0] = String(bArr2, Charsets.ISO_8859_1)
                return
            }
            // Each following byte is a running difference: the previous value minus the next table
            // entry.
            val next = bArr!![keyPosition]
            keyPosition++
            current = -next + current
            position++
        }
    }
}
