package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.e_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.f_2
import androidx.compose.ui.text.b0_2
import androidx.compose.ui.text.style.i_2
import androidx.compose.ui.text.style.r_2
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import y0.h_2
import y0.v_2
import java.lang.reflect.Method

private const val DECODE_SEED = 1270198766

// Content of a single help carousel page: image, title and subtitle.
internal class HelpCarouselSlot(
    private val item: HelpCarouselItem
) : (e_2, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: e_2,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            val traceInfo = decryptString(
                "",
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (!(it > 0.0)) if (it == 0.0) 0 else -1 else 1 } + 117,
                233 - AudioTrack.getMaxVolume().let { if (!(it > 0f)) if (it == 0f) 0 else -1 else 1 },
                false,
                7 - ViewConfiguration.getScrollFriction().let { if (!(it > 0f)) if (it == 0f) 0 else -1 else 1 }
            )
            traceEventStart(
                -1548831860,
                changed,
                -1,
                traceInfo.intern()
            )
        }
        ImageKt.a(
            item.image,
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124
        )
        val baseModifier = f_2.a
        val titleModifier = SizeKt.h(
            PaddingKt.m(baseModifier, 0.0f, h_2.f(20.0f), 0.0f, h_2.f(4.0f), 5, null),
            0.0f,
            1,
            null
        )
        val title = item.title
        val overflowCompanion = r_2.a
        val titleOverflow = overflowCompanion.b()
        val titleBaseStyle = IncodeTheme.Typography.titleStyle()
        val titleFontSize = v_2.f(16)
        val titleStyle = b0_2.e(
            titleBaseStyle,
            IncodeTheme.Color.dispatch(
                arrayOfNulls<Any>(0),
                2026099584,
                -2026099580,
                System.currentTimeMillis().toInt()
            ) as Long,
            titleFontSize,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16777212,
            null
        )
        val textAlignCompanion = i_2.b
        TextKt.b(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, i_2.h(textAlignCompanion.a()), 0L, titleOverflow,
            false, 2, 0, null, titleStyle, composer, 48, 3120, 54780
        )
        val subtitleModifier = SizeKt.h(
            baseModifier,
            0.0f,
            1,
            null
        )
        val subtitle = item.subtitle
        val subtitleOverflow = overflowCompanion.b()
        val subtitleStyle = b0_2.e(
            IncodeTheme.Typography.subtitleStyle(),
            IncodeTheme.Color.subtitleColor(),
            0L,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16777214,
            null
        )
        TextKt.b(
            subtitle, subtitleModifier,
            0L, 0L, null, null, null, 0L,
            null,
            i_2.h(textAlignCompanion.a()),
            0L,
            subtitleOverflow,
            false,
            2, 0, null, subtitleStyle,
            composer,
            48, 3120, 54780
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private companion object {
        private var encodedBytes: ByteArray? = ByteArray(0)
        private var decodeKey: Int = 11

        // Shifts each char by the offset and maps it through a reflectively resolved method,
        // then optionally rotates and reverses the result.
        fun decryptString(
            input: String,
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int
        ): String {
            val chars = input.toCharArray()
            val approval = Approval()
            var out = CharArray(length)
            approval.index = 0

            while (approval.index < length) {
                val position = approval.index
                approval.approvals = chars[position]
                val shiftedChar = (offset + approval.approvals.code).toChar()
                out[position] = shiftedChar
                out[position] = try {
                    var method = LayoutInfo.methodCache.get(-1527143316)
                    if (method == null) {
                        val owner = LayoutInfo.loadClass(
                            (Color.blue(0) + 41959).toChar(),
                            2251 - TextUtils.getTrimmedLength(""),
                            28 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        val first = (decodeKey and 5).toByte()
                        val second = (first - 1).toByte()
                        method = owner.getMethod(
                            buildDecodedChunk(first, second, second.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        LayoutInfo.methodCache.put(-1527143316, method)
                    }
                    (method as Method).invoke(null, shiftedChar.code, DECODE_SEED) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advanceIndex(approval)
            }

            if (rotation > 0) {
                approval.rotation = rotation
                val shifted = CharArray(length)
                System.arraycopy(out, 0, shifted, 0, length)
                System.arraycopy(shifted, 0, out, length - approval.rotation, approval.rotation)
                System.arraycopy(shifted, approval.rotation, out, 0, length - approval.rotation)
            }

            if (reverse) {
                val reversed = CharArray(length)
                approval.index = 0
                while (approval.index < length) {
                    reversed[approval.index] = out[length - approval.index - 1]
                    advanceIndex(approval)
                }
                out = reversed
            }

            return String(out)
        }

        // Moves the decoding cursor of the approval forward through a reflectively resolved method.
        private fun advanceIndex(approval: Approval) {
            try {
                var method = LayoutInfo.methodCache.get(1424251102)
                if (method == null) {
                    val owner = LayoutInfo.loadClass(
                        View.MeasureSpec.getSize(0).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 485,
                        Gravity.getAbsoluteGravity(0, 0) + 29
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    method = owner.getMethod(
                        buildDecodedChunk(first, second, second.toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    LayoutInfo.methodCache.put(1424251102, method)
                }
                (method as Method).invoke(null, approval, approval)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        fun buildDecodedChunk(
            first: Byte,
            second: Byte,
            length: Short
        ): String {
            var currentValue = first * 3 + 98
            var key = second * 4 + 4
            val bytes = encodedBytes
            val assembled = ByteArray(length * 4 + 1)
            var index = 0

            if (bytes == null) {
                currentValue += assembled.size
                key++
            }

            while (true) {
                val value = currentValue.toByte()
                index.let { assembled[it] = value }
                index++
                if (index == assembled.size) {
                    break
                }
                currentValue += bytes!![key].toInt()
                key++
            }

            // Each byte becomes one char with a zero high byte.
            return String(CharArray(assembled.size) { (assembled[it].toInt() and 0xff).toChar() })
        }

        init {
            encodedBytes = ByteArray(0)
            decodeKey = 11
        }
    }
}
