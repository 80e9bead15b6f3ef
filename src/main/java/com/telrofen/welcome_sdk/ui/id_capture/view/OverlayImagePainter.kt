/*
 * Draws a base ImageBitmap and then an overlay ImageBitmap into the same destination rectangle,
 * blending the overlay with BlendMode.ColorDodge. The source region is checked once while the
 * painter is constructed. A valid srcSize becomes the intrinsic size, and an invalid one raises
 * IllegalArgumentException with a message from decodeString. decodeString changes a char array in
 * place using two static helper methods found by reflection through LayoutInfo and cached in
 * LayoutInfo.methodCache. decodeName builds those methods' names from nameTable.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.math.roundToInt

class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(imageOverlay.width, imageOverlay.height)
) : Painter() {
    /**
     * Initialised after the constructor properties, so image and srcSize are already set when
     * validateSrcSize runs; a bad region therefore fails at construction rather than on first
     * draw.
     */
    private val validSize = validateSrcSize(srcOffset, srcSize)

    /**
     * Converts the validated pixel size to floats, e.g. IntSize(200, 120) gives Size(200f, 120f).
     */
    override val intrinsicSize: Size get() = validSize.toSize()

    override fun DrawScope.onDraw() {
        val drawScope = this
        // Stretches the source region over the whole draw area, rounded to whole pixels; e.g. a
        // 199.6 by 100.4 area gives IntSize(200, 100).
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            )
        )

        // Drawn second so ColorDodge combines it with the base image already drawn; it reuses
        // srcOffset but takes overlaySize as its source size.
        drawScope.drawImage(
            imageOverlay,
            srcOffset,
            overlaySize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            blendMode = BlendMode.ColorDodge
        )
    }

    /**
     * Passes when both offset components are non-negative and width and height each lie between 0
     * and the image's matching dimension; e.g. for a 100x80 image, 100x80 passes and 101x80
     * throws.
     */
    private fun validateSrcSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        var bl = 0
        if (srcOffset.x >= 0 && srcOffset.y >= 0 &&
            srcSize.width >= 0 && srcSize.width <= image.width &&
            srcSize.height >= 0 && srcSize.height <= image.height
        ) {
            bl = 1
        }

        if (bl != 0) {
            return srcSize
        }
        // decodeString returns nothing and writes its result into this one-slot array, which is
        // read back as a String below.
        val out = arrayOfNulls<Any>(1)
        decodeString("", 1 - TextUtils.getCapsMode("", 0, 0), out)
        val message = (out[0] as String).intern()
        throw IllegalArgumentException(message.toString())
    }

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 27
        private const val CIPHER_KEY = 6824190034889861267L

        // Decodes an encoded string constant into out[0], resolving the helper methods reflectively.
        private fun decodeString(encoded: String?, offset: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            val decoded = CharCipherState.prepare(CIPHER_KEY xor 0x302514204edeeaaaL, chars, offset)
            state.position = 4
            // The loop body never changes state.position itself; it relies on the reflectively
            // called step method, which receives state, to advance it until it reaches
            // decoded.size.
            while (state.position < decoded.size) {
                val pos = state.position
                state.index = pos - 4
                // Each char from index 4 onward is combined with one of the first four chars,
                // cycling by pos % 4; e.g. pos 9 uses decoded[1].
                val mixed = (decoded[pos].code xor decoded[pos % 4].code).toLong()
                val index = (pos - 4).toLong()
                try {
                    val cache = LayoutInfo.methodCache
                    val charArgs = arrayOf<Any?>(mixed, index, CIPHER_KEY)
                    // Looked up once per fixed cache key and then reused; invoking it with a null
                    // receiver means the method found must be static and take three long values.
                    var charMethod = cache[691594898]
                    if (charMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = LayoutInfo.resolveClass(
                            (53942 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 751,
                            65 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val seed: Byte = 0
                        val length: Byte = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, length, (length - 1).toByte().toShort(), names)
                        val longType = java.lang.Long.TYPE
                        charMethod = owner.getMethod(names[0] as String, longType, longType, longType)
                        cache[691594898] = charMethod
                    }
                    // Writes the result back in place; decoded[pos % 4] always indexes 0 to 3,
                    // which the loop never rewrites, so those four chars stay unchanged.
                    decoded[pos] = (charMethod as Method).invoke(null, *charArgs) as Char

                    val stepArgs = arrayOf<Any?>(state, state)
                    var stepMethod = cache[-252687825]
                    if (stepMethod == null) {
                        val owner = LayoutInfo.resolveClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            android.os.Process.getGidForName("") + 3209,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 31
                        ) as Class<*>
                        val seed = (NAME_SEED and 5).toByte()
                        val length = (seed - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, length, (length - 1).toByte().toShort(), names)
                        stepMethod = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache[-252687825] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original, and a throwable without a cause
                    // is rethrown as is.
                    throw e.cause ?: e
                }
            }
            // Skips the four leading chars; e.g. a 10-char array yields a 6-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Rebuilds a reflective member name from nameTable into out[0].
        private fun decodeName(seed: Byte, length: Byte, start: Short, out: Array<Any?>) {
            val table = nameTable
            // index is incremented before each table read, so the first byte read is
            // nameTable[start + 5].
            var index = start + 4
            var value = 116 - seed
            // Produces length * 3 + 1 bytes; e.g. length 2 gives 7 bytes, the first being the
            // starting value and six more derived from table reads.
            val size = length * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var pos = 0
            if (table == null) {
                value = -value + index
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val next = table!![index]
                pos++
                value = -next + value
            }
        }
    }
}
