package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.PressInteractionKt
import androidx.compose.foundation.interaction.j_2
import androidx.compose.foundation.interaction.k_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t2_2
import androidx.compose.ui.b_2
import com.airbnb.lottie.compose.d_2
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUiEvent
import y0.h_2

// Byte table read by decodeConstant.
private val stringTable: ByteArray? = null

// Counters stepped on every guarded branch.
internal var guardIndex = 0
/**
 * Both counters always stay in 0..127 because every update stores its sum modulo 128.
 */
internal var guardCounter = 0

fun `access$TransitionToBackId$lambda$15$lambda$13`(animationState: d_2): Float {
    val seed = guardCounter + 79
    guardIndex = seed % 128
    val value = animationState.readFloatValue()
    val next = guardIndex + 31
    guardCounter = next % 128
    return value
}

fun `_access$checkScreenSizeAndEmitIfNeeded_txvA7gs`(
    previewSize: Long,
    screenSize: Long,
    spec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    val seed = guardCounter + 51
    guardIndex = seed % 128
    val mustThrow = seed % 2 != 0
    checkScreenSizeAndEmitIfNeeded(previewSize, screenSize, spec, onEvent)
    if (!mustThrow) {
        return
    }
    throw NullPointerException()
}

fun `access$deriveCaptureFrameSize`(spec: CaptureUiState.CaptureFrameSpec, scale: Float): Long {
    val seed = guardIndex + 103
    guardCounter = seed % 128
    if (seed % 2 != 0) {
        return deriveCaptureFrameSize(spec, scale)
    }
    deriveCaptureFrameSize(spec, scale)
    throw NullPointerException()
}

/**
 * Writes count * 3 + 1 bytes into out[0] as a string. For example, count 2 gives 7 bytes.
 */
private fun decodeConstant(base: Int, count: Short, start: Int, out: Array<Any?>) {
    // Table reads begin at index 4 - start * 2, because index is stepped before each read.
    var index = 3 - start * 2
    val length = count * 3 + 1
    val table = stringTable
    var current = base + 97
    val decoded = ByteArray(length)
    val last = length - 1
    var position = 0
    // Without a table, the first byte comes from the length and start instead of from base.
    if (table == null) {
        current = last + index
    }
    while (true) {
        decoded[position] = current.toByte()
        // A count of 0 gives a single byte, so the loop ends after the first write without reading
        // the table.
        if (position == last) {
            // Each byte becomes one char with a zero high byte.
            out[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        index++
        position++
        current = table!![index] + current
    }
}

/** Reads the current float value from a [d_2]. */
private fun d_2.readFloatValue(): Float {
    val seed = guardIndex + 119
    guardCounter = seed % 128
    if (seed % 2 != 0) {
        val floatValue = (this.value as Number).toFloat()
        val next = guardIndex + 81
        guardCounter = next % 128
        if (next % 2 != 0) {
            return floatValue
        }
        throw NullPointerException()
    }
    (this.value as Number).toFloat()
    throw NullPointerException()
}

/**
 * Manual capture button body.
 * Arguments: box scope, event callback, enabled flag, composer, changed flags.
 */
@Suppress("UNCHECKED_CAST")
private fun manualCaptureButtonBridge(objArray: Array<Any?>): Any? {
    val boxScope = objArray[0] as androidx.compose.foundation.layout.d_2
    val onEvent = objArray[1] as (IdCaptureUiEvent) -> Unit
    val isEnabled = objArray[2] as Boolean
    val parentComposer = objArray[3] as g_2
    val changed = (objArray[4] as Number).toInt()
    val seed = guardIndex + 37
    guardCounter = seed % 128
    val composer: g_2
    var dirty: Int
    if (seed % 2 == 0) {
        composer = parentComposer.h(721110574)
        dirty = if ((changed or 0x54) != 0) {
            changed
        } else {
            (if (!composer.S(boxScope)) 2 else 4) or changed
        }
    } else {
        composer = parentComposer.h(721110574)
        // Bits 0xe hold the change state of boxScope. When the caller left them at 0, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        dirty = if ((changed and 0xe) != 0) {
            changed
        } else {
            (if (!composer.S(boxScope)) 2 else 4) or changed
        }
    }
    // Bits 0x70 track onEvent the same way: 32 means changed and 16 means unchanged.
    if ((changed and 0x70) == 0) {
        val next = guardIndex + 17
        guardCounter = next % 128
        dirty = dirty or (if (composer.C(onEvent)) 32 else 16)
    }
    // Bits 0x380 track isEnabled: 256 means changed and 128 means unchanged.
    if ((changed and 0x380) == 0) {
        val next = guardCounter + 11
        guardIndex = next % 128
        val enabledBits: Int
        if (next % 2 == 0) {
            enabledBits = if (!composer.a(isEnabled)) 128 else 256
        } else {
            val enabledChanged = composer.a(isEnabled)
            // Always throws ArithmeticException.
            val zeroDivision = 99 / 0
            enabledBits = if (!enabledChanged) 128 else 256
        }
        dirty = dirty or enabledBits
    }
    // Under mask 0x2db, 146 is 2 + 16 + 128, meaning all three arguments are unchanged. Only then
    // may the body be skipped.
    if ((dirty and 0x2db) == 146 && composer.i()) {
        composer.K()
    } else {
        if (i_2.I()) {
            val next = guardCounter + 57
            guardIndex = next % 128
            if (next % 2 != 0) {
                val minVolume = AudioTrack.getMinVolume()
                val offset = 18312 % (if (minVolume > 2.0f) 1 else if (minVolume == 2.0f) 0 else -1)
                val length = 19649 - AndroidCharacter.getMirror('*').code
                val key = (13235 shl Color.alpha(1)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, out)
                i_2.U(721110574, dirty, -1, (out[0] as String).intern())
            } else {
                val minVolume = AudioTrack.getMinVolume()
                val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1119
                val length = 134 - AndroidCharacter.getMirror('0').code
                val key = (18860 - Color.alpha(0)).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, length, key, out)
                i_2.U(721110574, dirty, -1, (out[0] as String).intern())
            }
        }
        composer.z(-492369756)
        val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 139
        val length = 34 - Color.red(0)
        val minVolume = AudioTrack.getMinVolume()
        val key = (6704 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        (out[0] as String).intern()
        // A new interaction source is made only when the slot holds the companion's empty marker.
        // It is then written back, so later passes reuse it and the press state carries over.
        var remembered = composer.A()
        val composerCompanion = g_2.a
        if (remembered == composerCompanion.a()) {
            remembered = j_2.a()
            composer.r(remembered)
        }
        composer.R()
        val interactionSource = remembered as k_2
        val isPressed: t2_2<Boolean> = PressInteractionKt.a(interactionSource, composer, 6)
        // Only the fourth padding, 56, is passed. The mask 7 marks the first three as defaulted.
        val alignedModifier = PaddingKt.m(
            boxScope.a(androidx.compose.ui.f_2.a, b_2.a.b()), 0.0f, 0.0f, 0.0f,
            h_2.f(56.0f), 7, null,
        )
        val enabledKey: Boolean = isEnabled
        composer.z(511388516)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 173
        val length2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 40
        val key2 = TextUtils.indexOf("", "", 0, 0).toChar()
        val out2 = arrayOfNulls<Any>(1)
        decodeString(offset2, length2, key2, out2)
        (out2[0] as String).intern()
        // The click lambda is rebuilt when isEnabled or onEvent changed, or when the slot is still
        // empty. Otherwise the stored lambda is reused.
        val invalid = composer.S(enabledKey) or composer.S(onEvent)
        var onClick = composer.A()
        run {
            if (!invalid) {
                val next = guardIndex + 21
                guardCounter = next % 128
                if (next % 2 == 0) {
                    val empty = composerCompanion.a()
                    // Always throws ArithmeticException.
                    val zeroDivision = 36 / 0
                    if (onClick != empty) {
                        return@run
                    }
                } else if (onClick != composerCompanion.a()) {
                    return@run
                }
            }
            // isEnabled is read when the click happens, so a disabled button still receives taps
            // but emits no event.
            onClick = { if (isEnabled) onEvent(IdCaptureUiEvent.ManualCaptureClicked) }
            composer.r(onClick)
        }
        composer.R()
        val clickableModifier = ClickableKt.c(
            alignedModifier, interactionSource, null, false, null, null,
            onClick as () -> Unit, 28, null,
        )
        val shutterDrawable: Int
        // The drawable follows the live press state, so the image swaps only while a press lasts.
        if (!isPressed.value) {
            val next = guardIndex + 17
            guardCounter = next % 128
            shutterDrawable = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_btn_shutter_default
        } else {
            shutterDrawable = com.telrofen.welcome_sdk.R.drawable.onboard_sdk_btn_shutter_pressed
        }
        ImageKt.a(
            s0.e_2.d(shutterDrawable, composer, 0), null, clickableModifier, null, null, 0.0f, null,
            composer, 56, 120,
        )
        if (i_2.I()) {
            i_2.T()
            val next = guardIndex + 81
            guardCounter = next % 128
        }
    }
    // With no restart scope, nothing is registered and null is returned. The restarted call sets
    // bit 1 in changed.
    val scope = composer.k() ?: return null
    // Recomposes this button with the same arguments.
    scope.a { nextComposer: g_2, _: Int ->
        manualCaptureButtonBridge(arrayOf(boxScope, onEvent, isEnabled, nextComposer, changed or 1))
    }
    return null
}
