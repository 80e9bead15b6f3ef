/*
 * Blurs images for Glide and supplies the bytes Glide uses for the disk cache key. transform makes
 * a mutable copy of the bitmap and runs RenderScript's intrinsic blur over it. updateDiskCacheKey
 * gets its key string from decryptString, a 16-round Feistel-style loop over pairs of ints. That
 * loop calls helpers through reflection, caches each Method in LayoutInfo.methodCache under an
 * integer id, and builds their names with decodeName. The companion init fills nameBytes and
 * cipherKey before either routine can read them.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.LayoutInfo

import java.lang.reflect.Method
import java.security.MessageDigest

class BlurTransformation(context: Context) : BitmapTransformation() {
    /**
     * One RenderScript context per instance, created in the constructor and reused by every
     * transform call.
     */
    private val renderScript: RenderScript = RenderScript.create(context)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The blur intrinsic uses U8_4 elements and copyTo writes back into this bitmap, so it
        // must be ARGB_8888 and mutable; the source bitmap is left untouched and the output keeps
        // its dimensions.
        val blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        // tmpOut takes tmpIn's Type, so both allocations share the bitmap's dimensions and element
        // layout.
        val tmpIn = Allocation.createFromBitmap(
            renderScript, blurredBitmap,
            Allocation.MipmapControl.MIPMAP_FULL,
            Allocation.USAGE_SHARED
        )
        val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
            setInput(tmpIn)
            // 25 is the largest radius ScriptIntrinsicBlur accepts; valid radii run above 0 up to
            // 25.
            setRadius(25f)
            forEach(tmpOut)
        }
        // Writing the result back into the same copy lets it be returned without allocating
        // another bitmap.
        tmpOut.copyTo(blurredBitmap)
        return blurredBitmap
    }

    /**
     * Glide folds these bytes into the cache key, so every instance must produce identical bytes
     * for cached blurred results to be reused.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val complexToFloat = TypedValue.complexToFloat(0)
        // The conditional is the sign of complexToFloat(0), which is -1, 0 or 1, so length is 20,
        // 19 or 18.
        val length = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), length, out)
        val bytes = (out[0] as String).intern().toByteArray(Charsets.UTF_8)
        messageDigest.update(bytes)
    }

    companion object {
        /**
         * Both fields start null and are set by the companion init below, before any call to
         * decryptString or decodeName.
         */
        private var nameBytes: ByteArray? = null
        private var cipherKey: IntArray? = null

        init {
            initNameBytes()
            initCipherKey()
        }

        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        // Decrypts [data] block by block into a string of [length] chars, stored in out[0].
        // The round helpers are resolved by reflection and cached in LayoutInfo.
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            // state carries position, left and right, and is handed to the reflected helpers,
            // which can read and change it.
            val state = CipherState()
            val block = CharArray(4)
            // Each int holds two 16-bit chars, so n ints give 2n chars; the result keeps only the
            // first length of them.
            val chars = CharArray(data.size * 2)

            // Each cipherKey word is passed through a reflected int-to-int helper. A null
            // cipherKey leaves transformedKey null, and the !! below then throws
            // NullPointerException.
            var transformedKey = cipherKey
            if (transformedKey != null) {
                val size = transformedKey.size
                val values = IntArray(size)
                var index = 0
                while (index < size) {
                    val keyValue = transformedKey[index]
                    values[index] = try {
                        val args = arrayOf<Any?>(keyValue)
                        val methodCache = LayoutInfo.methodCache
                        // A lookup miss resolves the owner class and builds the method name once,
                        // then stores the Method, so later calls reuse it.
                        var method = methodCache[346812283]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = LayoutInfo.resolveClass(
                                (53941 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 751,
                                ImageFormat.getBitsPerPixel(0) + 66
                            ) as Class<*>
                            val base: Byte = 0
                            val shift = (base + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), shift.toInt(), (shift - 3).toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methodCache[346812283] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    index++
                }
                transformedKey = values
            }
            val keyLength = transformedKey!!.size
            val key = IntArray(keyLength)

            // The second pass runs over the same cipherKey, so sourceKey has exactly keyLength
            // entries and the arraycopy fills key completely.
            var sourceKey = cipherKey
            if (sourceKey != null) {
                val size = sourceKey.size
                val values = IntArray(size)
                var index = 0
                while (index < size) {
                    val keyValue = sourceKey[index]
                    values[index] = try {
                        val args = arrayOf<Any?>(keyValue)
                        val methodCache = LayoutInfo.methodCache
                        var method = methodCache[346812283]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val owner = LayoutInfo.resolveClass(
                                (53941 - TextUtils.indexOf("", '0')).toChar(),
                                751 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 64
                            ) as Class<*>
                            val base: Byte = 0
                            val shift = (base + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), shift.toInt(), (shift - 3).toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methodCache[346812283] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                sourceKey = values
            }
            System.arraycopy(sourceKey, 0, key, 0, keyLength)

            // The loop ends only when state.position reaches data.size. No line in this loop
            // writes position, so only the reflected helpers that receive state can advance it.
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= data.size) {
                    out[0] = String(chars, 0, length)
                    return
                }
                // Each block reads data[position] and data[position + 1], so data must have an
                // even size.
                val word = data[position]
                // Each int splits into its high and low 16 bits, for example 0x00410042 gives
                // chars 0x0041 and 0x0042; the next lines rebuild them into the 32-bit left and
                // right halves.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKey(key)
                // In each round the left half is XORed with key[round], passed through mixHalf and
                // then the reflected round helper; the old right becomes left and the helper's
                // result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherState.mixHalf(state.left)
                    val result = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val methodCache = LayoutInfo.methodCache
                        var method = methodCache[1128742273]
                        if (method == null) {
                            val owner = LayoutInfo.resolveClass(
                                (Color.blue(0) + 51699).toChar(),
                                2897 - View.combineMeasuredStates(0, 0),
                                29 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val base: Byte = 0
                            val shift = (base + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), shift.toInt(), (shift - 1).toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[1128742273] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                // The halves are swapped back and XORed with key[16] and key[17], so key needs at
                // least 18 entries.
                val newRight = left xor key[16]
                state.right = newRight
                val newLeft = right xor key[17]
                state.left = newLeft
                // ushr takes the upper 16 bits without sign extension, and toChar keeps the low 16
                // bits.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.permuteKey(key)

                // Ints k and k+1 map to chars 2k through 2k+3; for example, position 2 fills chars
                // 4 to 7.
                val offset = state.position
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                // This helper takes state twice and runs after every block, between the chars
                // being written and the next position check.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[-446471101]
                    if (method == null) {
                        val owner = LayoutInfo.resolveClass(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            TextUtils.getTrimmedLength("") + 3147,
                            30 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val base: Byte = 0
                        val shift = base
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), shift.toInt(), shift.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache[-446471101] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a method name from the offsets in nameBytes, stored in out[0].
        private fun decodeName(seed: Short, start: Int, offset: Short, out: Array<Any?>) {
            // The name is 1 - seed*3 bytes long, so seed 0 gives one byte. The first byte is 111 -
            // start, and each later byte adds the next nameBytes entry, read from index 4 -
            // offset*2 onward.
            var index = 3 - offset * 2
            val length = 1 - seed * 3
            val source = nameBytes
            var value = 111 - start
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // With a null nameBytes the first byte is also shifted by index; a name longer than
            // one byte would then reach the !! and throw.
            if (source == null) {
                value += index
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so every
                    // byte value from 0 to 255 becomes exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += source!![index]
            }
        }
    }
}
