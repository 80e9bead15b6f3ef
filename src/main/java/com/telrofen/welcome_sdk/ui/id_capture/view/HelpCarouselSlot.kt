/*
 * Renders one help carousel page as a column of an image, a centred title and a centred subtitle,
 * and brackets that work in Compose trace events when tracing is on. The trace label comes from
 * decryptString, which shifts each character, passes it through a method looked up by reflection,
 * then may rotate and reverse the result. decryptString and advanceIndex share one Approval object
 * for the cursor, current char and rotation amount, and cache their looked-up methods in
 * LayoutInfo.methodCache so reflection runs only on the first call. buildDecodedChunk builds the
 * method names from running sums of deltas.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import java.lang.reflect.Method

private const val DECODE_SEED = 1270198766

// Content of a single help carousel page: image, title and subtitle.
internal class HelpCarouselSlot(
    private val item: HelpCarouselItem
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The masked changed flags must equal exactly 16 and the composer must be skipping for the
        // whole page to be skipped; for example changed 0x10 skips, while 0x11 gives 17 and
        // renders.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // Each let turns a platform value into its sign, -1, 0 or 1, so the length, offset and
            // rotation differ from 117, 233 and 7 by at most one.
            val traceInfo = decryptString(
                "",
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (!(it > 0.0)) if (it == 0.0) 0 else -1 else 1 } + 117,
                233 - AudioTrack.getMaxVolume().let { if (!(it > 0f)) if (it == 0f) 0 else -1 else 1 },
                false,
                7 - ViewConfiguration.getScrollFriction().let { if (!(it > 0f)) if (it == 0f) 0 else -1 else 1 }
            )
            // The interned label is the trace name, and traceEventEnd below closes this event
            // under the same isTraceInProgress check.
            traceEventStart(
                -1548831860,
                changed,
                -1,
                traceInfo.intern()
            )
        }
        // The calls emit children in this order, so the column shows image, then title, then
        // subtitle.
        val image: @Composable () -> Unit = { Image(item.drawable, null) }
        (image as ComposableLambda).invoke(composer, 0)
        val baseModifier = Modifier
        // The 20 dp top gap separates the title from the image and the 4 dp bottom gap separates
        // it from the subtitle.
        val titleModifier = baseModifier.padding(top = 20.dp, bottom = 4.dp).fillMaxWidth()
        val title = item.label
        val titleOverflow = TextOverflow.Ellipsis
        val titleBaseStyle = IncodeTheme.Typography.titleStyle()
        val titleFontSize = 16.sp
        // Only the colour and the 16 sp size replace theme values; the colour is the Long returned
        // by the theme call, read as packed Color bits through ULong.
        val titleStyle = titleBaseStyle.copy(
            color = Color((IncodeTheme.Color.background(
                arrayOfNulls<Any>(0),
                2026099584,
                -2026099580,
                System.currentTimeMillis().toInt()
            ) as Long).toULong()),
            fontSize = titleFontSize,
        )
        // Title and subtitle both wrap to at most two lines and end with an ellipsis when longer.
        val titleText: @Composable () -> Unit = {
            Text(title, titleModifier, textAlign = TextAlign.Center, overflow = titleOverflow, maxLines = 2, style = titleStyle)
        }
        (titleText as ComposableLambda).invoke(composer, 0)
        val subtitleModifier = baseModifier.fillMaxWidth()
        val subtitle = item.description
        val subtitleOverflow = TextOverflow.Ellipsis
        // The subtitle keeps the theme font size and replaces only its colour.
        val subtitleStyle = IncodeTheme.Typography.subtitleStyle().copy(color = IncodeTheme.Color.subtitleColor())
        val subtitleText: @Composable () -> Unit = {
            Text(subtitle, subtitleModifier, textAlign = TextAlign.Center, overflow = subtitleOverflow, maxLines = 2, style = subtitleStyle)
        }
        (subtitleText as ComposableLambda).invoke(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private companion object {
        /**
         * Delta table that buildDecodedChunk adds, byte by byte, to its running value.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        /**
         * Masked with 5 in decryptString: 11 and 5 gives 1, so the name arguments become 1, 0 and
         * 0.
         */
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
            // Approval carries index, current and shift between this method and advanceIndex, so
            // the loop moves only when advanceIndex runs.
            val approval = Approval()
            var out = CharArray(length)
            approval.index = 0

            while (approval.index < length) {
                val position = approval.index
                approval.current = chars[position]
                // The offset is added to the char code, for example code 65 plus offset 233 gives
                // 298, before the looked-up method maps it with DECODE_SEED.
                val shiftedChar = (offset + approval.current.code).toChar()
                out[position] = shiftedChar
                out[position] = try {
                    // The method is looked up and cached on the first character only; later
                    // characters and calls reuse it.
                    var method = LayoutInfo.methodCache.get(-1527143316)
                    if (method == null) {
                        val owner = LayoutInfo.loadClass(
                            (android.graphics.Color.blue(0) + 41959).toChar(),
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
                    // Reflection wraps thrown errors, so the cause is rethrown to keep the
                    // original exception type.
                    throw e.cause ?: e
                }
                advanceIndex(approval)
            }

            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // The rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                approval.shift = rotation
                val shifted = CharArray(length)
                System.arraycopy(out, 0, shifted, 0, length)
                System.arraycopy(shifted, 0, out, length - approval.shift, approval.shift)
                System.arraycopy(shifted, approval.shift, out, 0, length - approval.shift)
            }

            // Reverses into a new array, and advanceIndex also steps this loop's cursor.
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
            // Calls a static method found by reflection with the Approval as both arguments, and
            // caches that method under its own key.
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
            // The running value starts at first times 3 plus 98, and deltas are read from
            // encodedBytes starting at index second times 4 plus 4.
            var currentValue = first * 3 + 98
            var key = second * 4 + 4
            val bytes = encodedBytes
            // The result has length times 4 plus 1 bytes, so a length of 0, as both callers pass,
            // stores only the seed byte and returns before reading encodedBytes.
            val assembled = ByteArray(length * 4 + 1)
            var index = 0

            if (bytes == null) {
                currentValue += assembled.size
                key++
            }

            while (true) {
                // toByte keeps the low 8 bits, for example 300 becomes 44, and the final mapping
                // reads each byte back as 0 to 255.
                val value = currentValue.toByte()
                index.let { assembled[it] = value }
                index++
                if (index == assembled.size) {
                    break
                }
                // Each later byte is the previous running value plus the next delta from
                // encodedBytes.
                currentValue += bytes!![key].toInt()
                key++
            }

            // Each byte becomes one char with a zero high byte.
            return String(CharArray(assembled.size) { (assembled[it].toInt() and 0xff).toChar() })
        }

        /**
         * Sets the same values as the field initializers when the companion object is initialised.
         */
        init {
            encodedBytes = ByteArray(0)
            decodeKey = 11
        }
    }
}
