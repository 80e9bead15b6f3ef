/*
 * Renders the underlined manual-photo button label inside a row of the ID capture screen. The
 * typed invoke honours the Compose skip check, wraps rendering in a trace event when tracing is
 * on, and then calls manualPhotoText; the generic invoke only unwraps arguments. The trace label
 * comes from decode, which runs a key-and-table state machine through four static helpers found by
 * reflection. initTable and initKeys must run first, since decode reads nameTable, mixKey, intKey
 * and charKey.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import java.lang.reflect.Method

/**
 * Implements the three-argument composable function type so it can be wrapped by
 * composableLambdaInstance with key 506223903.
 */
internal object ComposableSingletonsIdCaptureScreenKt2 : (Any?, Any?, Any?) -> Any? {
	// Source bytes for the reflectively looked-up method names.
	private var nameTable: ByteArray? = null
	private var nameSeed = 0
	private var mixKey = 0L
	private var intKey = 0
	private var charKey = '\u0000'

	/**
	 * Uses the theme's button text color and bodyMedium style, underlined and centered, with text
	 * from the manual-photo string resource.
	 */
	private val manualPhotoText: @Composable RowScope.() -> Unit = {
		Text(
			stringResource(R.string.onboard_sdk_id_capture_help_manual_photo_button_text),
			color = IncodeTheme.Color.buttonTextColor(),
			textDecoration = TextDecoration.Underline,
			textAlign = TextAlign.Center,
			style = IncodeTheme.Typography.bodyMedium,
		)
	}

	// Branch counters updated on every call.
	private var decoderSeed = 0
	private var decoderState = 1
	private var flowCounter = 0
	private var flowState = 1

	init {
		initTable()
		initKeys()
		val step = flowCounter + 121
		flowState = step % 128
		if (step % 2 == 0) {
			val trap = 52 / 0
		}
	}

	internal fun initKeys() {
		mixKey = -3092611259333762310L
		intKey = -351689990
		charKey = '\uc41d'
	}

	internal fun initTable() {
		nameTable = byteArrayOf()
		nameSeed = 128
	}

	// Rebuilds the trace label; helper methods are resolved at runtime and cached in LayoutInfo.methodCache.
	private fun decode(encoded: String?, keyChar: Char, keySource: String?, tableSource: String?, shift: Int, out: Array<Any?>) {
		val entry = decoderSeed + 13
		decoderState = entry % 128
		val tableValue: Any?
		if (entry % 2 == 0) {
			val trap = 37 / 0
			tableValue = if (tableSource != null) tableSource.toCharArray() else tableSource
		} else if (tableSource != null) {
			tableValue = tableSource.toCharArray()
		} else {
			tableValue = tableSource
		}
		// A null tableSource, keySource or encoded makes the cast to CharArray throw, so all three
		// are required.
		val tableChars = tableValue as CharArray
		val keyChars = (if (keySource != null) keySource.toCharArray() else keySource) as CharArray
		val encodedValue: Any?
		if (encoded != null) {
			val step = decoderSeed + 89
			decoderState = step % 128
			if (step % 2 != 0) {
				encodedValue = encoded.toCharArray()
			} else {
				encodedValue = encoded.toCharArray()
				val trap = 69 / 0
			}
		} else {
			encodedValue = encoded
		}
		val encodedChars = encodedValue as CharArray
		// The state object holds the running output index and the char produced by the helpers;
		// every step reads or writes it, and a fresh one is built for each decode.
		val state = PermissionOpenSettingsScreenKt()
		val keyLength = keyChars.size
		val key = CharArray(keyLength)
		val tableLength = tableChars.size
		val table = CharArray(tableLength)
		// Working copies let the loop rewrite key and table without altering the caller's arrays.
		System.arraycopy(keyChars, 0, key, 0, keyLength)
		System.arraycopy(tableChars, 0, table, 0, tableLength)
		// Requires at least one key char and three table chars; keyChar tweaks the first key entry
		// and shift tweaks the third table entry before decoding.
		key[0] = (key[0].code xor keyChar.code).toChar()
		table[2] = (table[2].code + shift).toChar()
		val outLength = encodedChars.size
		val decoded = CharArray(outLength)
		state.index = 0
		while (state.index < outLength) {
			// Both helpers take only the state and return the table index and key index used in
			// this step.
			val tableIndex = try {
				val args = arrayOf<Any?>(state)
				val cache = LayoutInfo.methodCache
				var method = cache[2098027967]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(
						(20883 - KeyEvent.getDeadChar(0, 0)).toChar(),
						1460 - KeyEvent.getDeadChar(0, 0),
						34 - View.resolveSize(0, 0),
					) as Class<*>
					val flag: Byte = 0
					val seed = (-nameTable!![3]).toByte()
					val name = arrayOfNulls<Any>(1)
					decodeName(flag, flag.toInt(), seed, name)
					method = owner.getMethod(name[0] as String, Any::class.java)
					cache.put(2098027967, method)
				}
				(method as Method).invoke(null, *args) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val keyIndex = try {
				val args = arrayOf<Any?>(state)
				val cache = LayoutInfo.methodCache
				var method = cache[445522824]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(
						(Color.red(0) + 52231).toChar(),
						TextUtils.lastIndexOf("", '0', 0) + 1428,
						View.resolveSize(0, 0) + 33,
					) as Class<*>
					val flag: Byte = 0
					val shift = flag
					val name = arrayOfNulls<Any>(1)
					decodeName(flag, shift.toInt(), (shift.toInt() or 0x36).toByte(), name)
					method = owner.getMethod(name[0] as String, Any::class.java)
					cache.put(445522824, method)
				}
				(method as Method).invoke(null, *args) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// The key is read cyclically over its first four entries, so it needs at least four
			// chars once output reaches four.
			val mixed = key[state.index % 4].code * 32718
			val tableChar = table[tableIndex]
			// Its return value is discarded; of its arguments only the state object can carry an
			// effect forward.
			try {
				val args = arrayOfNulls<Any>(3)
				args[2] = tableChar.code
				args[1] = mixed
				args[0] = state
				val cache = LayoutInfo.methodCache
				var method = cache[353839383]
				if (method == null) {
					val maxVolume = AudioTrack.getMaxVolume()
					val owner = LayoutInfo.resolveClass(
						(1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
						96 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
						56 - ExpandableListView.getPackedPositionType(0L),
					) as Class<*>
					val types = arrayOfNulls<Class<*>>(3)
					types[0] = Any::class.java
					types[1] = Int::class.javaPrimitiveType
					types[2] = types[1]
					method = owner.getMethod("", *types)
					cache.put(353839383, method)
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val feedback = key[keyIndex].code * 32718
			val feedbackChar = table[tableIndex]
			val replacement = try {
				val args = arrayOfNulls<Any>(2)
				args[1] = feedbackChar.code
				args[0] = feedback
				val cache = LayoutInfo.methodCache
				var method = cache[-1751775216]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(
						(ViewConfiguration.getEdgeSlop() shr 16).toChar(),
						Drawable.resolveOpacity(0, 0) + 3239,
						30 - (android.os.Process.myPid() shr 22),
					) as Class<*>
					val flag: Byte = 0
					val shift = flag
					val name = arrayOfNulls<Any>(1)
					decodeName(flag, shift.toInt(), shift, name)
					val methodName = name[0] as String
					val types = arrayOfNulls<Class<*>>(2)
					types[0] = Int::class.javaPrimitiveType
					types[1] = types[0]
					method = owner.getMethod(methodName, *types)
					cache.put(-1751775216, method)
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// The fourth helper's char replaces the table entry at the key index, and the state's
			// current char becomes the new key entry there, so each output depends on all earlier
			// steps.
			table[keyIndex] = replacement
			val outputChar = state.value
			key[keyIndex] = outputChar
			val position = state.index
			// Only the low 16 bits survive the toChar below, so only the low 16 bits of mixKey,
			// intKey and charKey matter; each key is first XORed with the same constant.
			val bits = (outputChar.code xor encodedChars[position].code).toLong() xor
				(mixKey xor -0x2aeb298e14f65d06L) xor
				(intKey.toLong() xor -0x2aeb298e14f65d06L).toInt().toLong() xor
				(charKey.code.toLong() xor -0x2aeb298e14f65d06L).toInt().toChar().code.toLong()
			decoded[position] = bits.toInt().toChar()
			state.index = position + 1
		}
		val result = String(decoded)
		val exit = decoderState + 29
		decoderSeed = exit % 128
		out[0] = result
	}

	/**
	 * Writes halfLength * 2 + 1 bytes: with a table, the first is seed + 66 and each later byte
	 * subtracts the next table entry, starting at index 4 - 3 * flag. Example: halfLength 0 gives
	 * one byte, seed + 66, and no table read.
	 */
	private fun decodeName(flag: Byte, halfLength: Int, seed: Byte, out: Array<Any?>) {
		val table = nameTable
		val start = seed + 66
		var value = halfLength * 2 + 1
		var tableIndex = 4 - flag * 3
		val bytes = ByteArray(value)
		val total = value
		var delta = start
		var written = 0
		var done = false
		if (table != null) {
			written = 1
			bytes[0] = start.toByte()
			if (written == value) {
				done = true
			} else {
				delta = table[tableIndex].toInt()
				value = start
			}
		}
		if (!done) {
			while (true) {
				tableIndex++
				value -= delta
				bytes[written++] = value.toByte()
				if (written == total) {
					break
				}
				delta = table!![tableIndex].toInt()
			}
		}
		out[0] = String(bytes, Charsets.ISO_8859_1)
	}

	/**
	 * Generic entry point; the casts throw ClassCastException on wrong argument types.
	 */
	public override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
		val step = flowState + 45
		flowCounter = step % 128
		invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
		val unit = Unit
		val next = flowState + 101
		flowCounter = next % 128
		return unit
	}

	fun invoke(scope: RowScope, composer: Composer, changed: Int) {
		// Compose skip check: changed 16 gives 16 and 0x51 = 16, so if the composer is skipping
		// the whole group is skipped; changed 0 fails the check and the text is emitted.
		if ((changed and 0x51) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
			val step = flowCounter + 37
			flowState = step % 128
		} else {
			// Both branches build the trace label the same way and differ only in how keyChar and
			// shift are derived from platform calls.
			if (isTraceInProgress()) {
				val step = flowCounter + 43
				flowState = step % 128
				if (step % 2 == 0) {
					val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
					val keyChar = (java.lang.Long.compare(elapsedCpuTime, 1L) * 1).toChar()
					val shift = View.resolveSizeAndState(1, 0, 1)
					val result = arrayOfNulls<Any>(1)
					decode("", keyChar, "", "\u0000\u0000\u0000\u0000", shift, result)
					traceEventStart(506223903, changed, -1, (result[0] as String).intern())
				} else {
					val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
					val keyChar = (1 - java.lang.Long.signum(elapsedCpuTime)).toChar()
					val shift = View.resolveSizeAndState(0, 0, 0)
					val result = arrayOfNulls<Any>(1)
					decode("", keyChar, "", "\u0000\u0000\u0000\u0000", shift, result)
					traceEventStart(506223903, changed, -1, (result[0] as String).intern())
				}
			}

			(manualPhotoText as ComposableLambda).invoke(scope, composer, 0)
			// traceEventEnd pairs with the traceEventStart above and runs only when tracing is on.
			if (isTraceInProgress()) {
				val step = flowState + 41
				flowCounter = step % 128
				if (step % 2 != 0) {
					traceEventEnd()
					val trap = 77 / 0
					return
				}
				traceEventEnd()
			}
		}
	}
}
