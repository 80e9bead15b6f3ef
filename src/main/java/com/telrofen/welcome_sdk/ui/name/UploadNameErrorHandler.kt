/*
 * Logs an upload failure with Timber and forwards it to an optional listener. The log message is
 * built at run time by decode, which walks the input characters together with key and table
 * arrays. Each step calls helper methods found by reflection through LayoutInfo and cached in
 * LayoutInfo.methodCache, then combines their results with constant masks. decodeName builds the
 * names of those helper methods from nameTable.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import java.lang.reflect.Method
import timber.log.Timber

internal class UploadNameErrorHandler(private val listener: IncodeWelcome.AddDataListener?) : Function1<Throwable, Unit> {

	override fun invoke(error: Throwable) {
		// Color.red(0) is 0 and convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and
		// both key and offset come out as fixed values.
		val key = (41514 - Color.red(0)).toChar()
		val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
		val offset = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) - 592002441
		val message = decode("", key, "", "\u0000\u0000\u0000\u0000", offset)
		Timber.e(error, message.intern())
		// With a null listener the error is only logged; otherwise it gets the same Throwable
		// after logging.
		listener?.onError(error)
	}

	private companion object {
		private val nameTable: ByteArray? = byteArrayOf()
		private const val NAME_SEED = 55
		private const val KEY_LONG = -3092611259333762310L
		private const val KEY_INT = -1025695072
		private const val KEY_CHAR = '\ua2fa'
		private const val MASK = -0x2aeb298e14f65d06L

		/**
		 * Decodes an obfuscated string; each character step goes through helper methods
		 * resolved by reflection and cached in [LayoutInfo.methodCache].
		 */
		fun decode(data: String, key: Char, keyText: String, tableText: String, offset: Int): String {
			// These arrays are new copies, so the edits below to table and key material never
			// touch the caller's strings.
			val table = tableText.toCharArray()
			val keyMaterial = keyText.toCharArray()
			val input = data.toCharArray()
			val state = PermissionOpenSettingsScreenKt()
			// The first key character is XORed with key, and the third table slot is shifted by
			// offset, before the loop, so both arguments reach every later step.
			keyMaterial[0] = (keyMaterial[0].code xor key.code).toChar()
			table[2] = (table[2].code + offset).toChar()
			val output = CharArray(input.size)
			val cache = LayoutInfo.methodCache
			// state carries the loop position to the reflected helpers, which read it from the
			// shared object rather than from a parameter.
			state.index = 0
			while (state.index < input.size) {
				val first = try {
					// Each helper is looked up once: on a cache miss the holder class is loaded,
					// the method is resolved by name, and it is stored under this fixed key for
					// later calls.
					var firstMethod = cache[2098027967]
					if (firstMethod == null) {
						val holder = LayoutInfo.loadClass(
							((ViewConfiguration.getEdgeSlop() shr 16) + 20883).toChar(),
							1460 - (ViewConfiguration.getPressedStateDuration() shr 16),
							34 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))
						) as Class<*>
						firstMethod = holder.getMethod(decodeName((NAME_SEED - 2).toShort(), 0, 0), Any::class.java)
						cache[2098027967] = firstMethod
					}
					(firstMethod as Method).invoke(null, state) as Int
				} catch (e: Throwable) {
					// Method.invoke wraps a thrown exception in InvocationTargetException;
					// rethrowing its cause surfaces the helper's own exception, falling back to
					// the wrapper when there is no cause.
					throw e.cause ?: e
				}
				val second = try {
					var secondMethod = cache[445522824]
					if (secondMethod == null) {
						val holder = LayoutInfo.loadClass(
							(ExpandableListView.getPackedPositionChild(0L) + 52232).toChar(),
							1427 - KeyEvent.keyCodeFromString(""),
							33 - KeyEvent.keyCodeFromString("")
						) as Class<*>
						secondMethod = holder.getMethod(decodeName((NAME_SEED - 1).toShort(), 0, 0), Any::class.java)
						cache[445522824] = secondMethod
					}
					(secondMethod as Method).invoke(null, state) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}

				// index % 4 cycles through 0 to 3, so key material must hold at least four
				// characters; first and second must also be valid indices into table and key
				// material.
				val mixValue = keyMaterial[state.index % 4].code * 32718
				val tableChar = table[first]
				// This third helper is called only for its effect on state; its return value is
				// ignored.
				try {
					var mixMethod = cache[353839383]
					if (mixMethod == null) {
						val holder = LayoutInfo.loadClass(
							View.MeasureSpec.getMode(0).toChar(),
							96 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
							56 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
						) as Class<*>
						mixMethod = holder.getMethod(
							"",
							Any::class.java,
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType
						)
						cache[353839383] = mixMethod
					}
					(mixMethod as Method).invoke(null, state, mixValue, tableChar.code)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}

				val nextValue = keyMaterial[second].code * 32718
				val nextTableChar = table[first]
				val replaced = try {
					var charMethod = cache[-1751775216]
					if (charMethod == null) {
						val holder = LayoutInfo.loadClass(
							TextUtils.indexOf("", "", 0).toChar(),
							3239 - View.resolveSize(0, 0),
							TextUtils.indexOf("", "", 0) + 30
						) as Class<*>
						charMethod = holder.getMethod(
							decodeName(0, 0, 0),
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType
						)
						cache[-1751775216] = charMethod
					}
					(charMethod as Method).invoke(null, nextValue, nextTableChar.code) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// The table slot at second is overwritten, so the table changes as the loop runs.
				table[second] = replaced
				// state.value, as the helpers left it, is saved into key material and also XORed
				// with the input character at this position.
				keyMaterial[second] = state.value
				val current = state.value
				val position = state.index
				val mixed = (current.code xor input[position].code).toLong() xor (KEY_LONG xor MASK)
				// The output char is the XOR of state.value, the input char and three constants
				// each XORed with MASK, cut to 16 bits by toChar.
				output[position] = ((KEY_INT.toLong() xor MASK).toInt().toLong() xor mixed
						xor (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
				// Advanced last because the helpers read state.index for the current position.
				state.index = position + 1
			}
			return String(output)
		}

		/** Builds a short method name from [nameTable]. */
		private fun decodeName(seed: Short, offset: Byte, size: Int): String {
			// tableIndex starts at offset*4+4. length is 1 - size*3, so size 0 gives one byte, and
			// any positive size gives a negative length that ByteArray rejects.
			var tableIndex = offset * 4 + 4
			val table = nameTable
			var current = seed + 66
			val length = 1 - size * 3
			val bytes = ByteArray(length)
			val last = length - 1
			var position = 0
			// With no table, current is lowered by tableIndex once before the loop.
			if (table == null) {
				current += -tableIndex
				tableIndex++
			}
			while (true) {
				bytes[position] = current.toByte()
				if (position == last) {
					// Each byte is masked with 0xff so the chars run from 0 to 255 instead of
					// going negative.
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
				}
				// Each further byte is the previous value minus the next table byte, read from
				// tableIndex onward.
				position++
				current += -table!![tableIndex]
				tableIndex++
			}
		}
	}
}
