package com.telrofen.welcome_sdk.ui.id_capture.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.graphics.c1_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.r3_2
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import j0.l_2
import java.lang.reflect.Method
import k0.f_2
import kotlin.math.roundToInt
import y0.n_2
import y0.r_2
import y0.s_2

class OverlayImagePainter(
    private val image: r3_2,
    private val imageOverlay: r3_2,
    private val srcOffset: Long = n_2.b.a(),
    private val srcSize: Long = s_2.a(image.getWidth(), image.getHeight()),
    private val overlaySize: Long = s_2.a(imageOverlay.getWidth(), imageOverlay.getHeight())
) : Painter() {
    private val intrinsicSize = validateSrcSize(srcOffset, srcSize)

    override fun getIntrinsicSize_NH_jbRc(): Long = s_2.c(intrinsicSize)

    protected override fun onDraw(drawScope: f_2) {
        f_2.Q0(
            drawScope,
            image,
            srcOffset,
            srcSize,
            0L,
            s_2.a(
                l_2.j(drawScope.h()).roundToInt(),
                l_2.g(drawScope.h()).roundToInt()
            ),
            0.0f,
            null,
            null,
            0,
            0,
            1000,
            null
        )

        f_2.Q0(
            drawScope,
            imageOverlay,
            srcOffset,
            overlaySize,
            0L,
            s_2.a(
                l_2.j(drawScope.h()).roundToInt(),
                l_2.g(drawScope.h()).roundToInt()
            ),
            0.0f,
            null,
            null,
            c1_2.a.s(),
            0,
            744,
            null
        )
    }

    private fun validateSrcSize(srcOffset: Long, srcSize: Long): Long {
        var bl = 0
        if (n_2.j(srcOffset) >= 0 && n_2.k(srcOffset) >= 0 &&
            r_2.g(srcSize) >= 0 && r_2.g(srcSize) <= image.getWidth() &&
            r_2.f(srcSize) >= 0 && r_2.f(srcSize) <= image.getHeight()
        ) {
            bl = 1
        }

        if (bl != 0) {
            return srcSize
        }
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
            val decoded = DecodeState.transform(CIPHER_KEY xor 0x302514204edeeaaaL, chars, offset)
            state.position = 4
            while (state.position < decoded.size) {
                val pos = state.position
                state.index = pos - 4
                val mixed = (decoded[pos].code xor decoded[pos % 4].code).toLong()
                val index = (pos - 4).toLong()
                try {
                    val cache = LayoutInfo.methodCache
                    val charArgs = arrayOf<Any?>(mixed, index, CIPHER_KEY)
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
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Rebuilds a reflective member name from nameTable into out[0].
        private fun decodeName(seed: Byte, length: Byte, start: Short, out: Array<Any?>) {
            val table = nameTable
            var index = start + 4
            var value = 116 - seed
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
