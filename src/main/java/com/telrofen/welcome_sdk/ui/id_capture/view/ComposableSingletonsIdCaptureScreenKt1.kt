/*
 * Renders the suggestion hint inside an animated content slot of the ID capture screen. invoke
 * unwraps the generic call, wraps the work in a Compose trace event when tracing is on, and shows
 * a hint box only for a non-null model. The trace label is produced by decode, which feeds each
 * character through static helpers found by reflection, with decodeName building the helper names
 * from nameTable. init must run initTable and initKey before any decode, since decode reads mixKey
 * and nameSeed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import java.lang.reflect.Method

internal object ComposableSingletonsIdCaptureScreenKt1 : (Any?, Any?, Any?, Any?) -> Any? {
	// Source bytes for the reflectively looked-up method names.
	private var nameTable: ByteArray? = null
	private var nameSeed = 0
	private var mixKey = 0L

	/**
	 * Resolves the title and subtitle text from the model's resource ids and passes the icon id
	 * straight through to CaptureHintBox.
	 */
	private val hintBox: @Composable (SuggestionBoxModel) -> Unit =
		{ CaptureHintBox(stringResource(it.titleResId), stringResource(it.subtitleResId), it.iconResId) }

	// Branch counters updated on every call.
	private var decoderSeed = 0
	private var decoderState = 1
	private var flowCounter = 0
	private var flowState = 1

	init {
		nameSeed = 0
		initTable()
		initKey()
		val step = flowCounter + 51
		flowState = step % 128
	}

	internal fun initKey() {
		mixKey = 1926171532368633739L
	}

	internal fun initTable() {
		nameTable = byteArrayOf()
		nameSeed = 181
	}

	// Rebuilds the trace label; helper methods are resolved at runtime and cached in LayoutInfo.methodCache.
	private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
		val entry = decoderSeed + 19
		decoderState = entry % 128
		val source: Any?
		if (encoded == null) {
			source = encoded
		} else {
			source = encoded.toCharArray()
			val step = decoderSeed + 119
			decoderState = step % 128
		}
		val chars = source as CharArray
		// The cursor carries the seed and the current position; the invoked helpers receive it and
		// are the only code that moves position forward, so each loop relies on them to terminate.
		val cursor = DecodeCursor()
		cursor.seed = seed
		val length = chars.size
		val mixed = LongArray(length)
		cursor.position = 0
		while (cursor.position < chars.size) {
			val index = cursor.position
			val current = chars[index]
			val value = try {
				val args = arrayOfNulls<Any>(3)
				args[2] = cursor
				args[1] = cursor
				args[0] = current.code
				val cache = LayoutInfo.methodCache
				// On a cache miss the owning class is resolved from three computed arguments, the
				// name is built by decodeName, and the found Method is stored so later characters
				// skip the lookup.
				var method = cache[-1413310844]
				if (method == null) {
					val uptimeMillis = SystemClock.uptimeMillis()
					val owner = LayoutInfo.resolveClass(
						(58457 - java.lang.Long.signum(uptimeMillis)).toChar(),
						2310 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
						57 - View.resolveSize(0, 0),
					) as Class<*>
					val flag: Byte = 0
					val shift = flag
					val name = arrayOfNulls<Any>(1)
					decodeName(flag.toInt(), shift.toInt(), shift, name)
					method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
					cache.put(-1413310844, method)
				}
				(method as Method).invoke(null, *args) as Long
			} catch (e: Throwable) {
				// Unwraps the invocation wrapper so callers see the helper's own exception instead
				// of the reflective one.
				throw e.cause ?: e
			}
			// Each per-character value is masked with mixKey combined with a constant, so initKey
			// must run before decode.
			mixed[index] = value xor (mixKey xor 0x69eac8bf1b30c788L)
			try {
				val args = arrayOfNulls<Any>(2)
				args[1] = cursor
				args[0] = cursor
				val cache = LayoutInfo.methodCache
				var method = cache[-1341534857]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(
						(TextUtils.getTrimmedLength("") + 46424).toChar(),
						((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2280,
						30 - View.resolveSizeAndState(0, 0, 0),
					) as Class<*>
					val flag = (nameSeed and 3).toByte()
					val shift = (flag - 1).toByte()
					val name = arrayOfNulls<Any>(1)
					decodeName(flag.toInt(), shift.toInt(), shift, name)
					method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
					cache.put(-1341534857, method)
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		// The second pass narrows each stored Long to its low 16 bits as a char, again moving the
		// cursor only through the reflective helper.
		val decoded = CharArray(length)
		cursor.position = 0
		while (cursor.position < chars.size) {
			val index = cursor.position
			val step = decoderSeed + 63
			decoderState = step % 128
			decoded[index] = mixed[index].toInt().toChar()
			try {
				val args = arrayOfNulls<Any>(2)
				args[1] = cursor
				args[0] = cursor
				val cache = LayoutInfo.methodCache
				var method = cache[-1341534857]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(
						(46424 - KeyEvent.keyCodeFromString("")).toChar(),
						Color.red(0) + 2280,
						TextUtils.indexOf("", '0') + 31,
					) as Class<*>
					val flag = (nameSeed and 3).toByte()
					val shift = (flag - 1).toByte()
					val name = arrayOfNulls<Any>(1)
					decodeName(flag.toInt(), shift.toInt(), shift, name)
					method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
					cache.put(-1341534857, method)
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		out[0] = String(decoded)
	}

	private fun decodeName(flag: Int, shift: Int, seed: Byte, out: Array<Any?>) {
		// Output length is 1 - 2 * shift; with nameSeed 181, flag is 181 and 3 = 1 and shift is 0,
		// so a single byte is written and the table is never read.
		val size = 1 - shift * 2
		var value = 105 - flag
		val table = nameTable
		var tableIndex = seed * 4 + 4
		val bytes = ByteArray(size)
		val last = size - 1
		var written: Int
		if (table == null) {
			value -= tableIndex
			tableIndex++
			written = 0
		} else {
			written = 0
		}
		while (true) {
			bytes[written] = value.toByte()
			if (written == last) {
				out[0] = String(bytes, Charsets.ISO_8859_1)
				return
			}
			val delta = table!![tableIndex]
			written++
			value -= delta
			tableIndex++
		}
	}

	/**
	 * Generic entry point used through the function type; the casts throw ClassCastException on
	 * wrong argument types, and changed may be any Number.
	 */
	public override fun invoke(scope: Any?, model: Any?, composer: Any?, changed: Any?): Any? {
		val step = flowState + 11
		flowCounter = step % 128
		invoke(scope as AnimatedContentScope, model as SuggestionBoxModel?, composer as Composer, (changed as Number).toInt())
		val unit = Unit
		val next = flowState + 91
		flowCounter = next % 128
		return unit
	}

	fun invoke(scope: AnimatedContentScope, model: SuggestionBoxModel?, composer: Composer, changed: Int) {
		val step = flowCounter + 81
		flowState = step % 128
		if (step % 2 != 0) {
			if (isTraceInProgress()) {
				val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
				val seed = 53940 - java.lang.Long.signum(globalActionKeyTimeout)
				val result = arrayOfNulls<Any>(1)
				decode("", seed, result)
				// The trace key matches the one used when this lambda is wrapped by
				// composableLambdaInstance.
				traceEventStart(548420408, changed, -1, (result[0] as String).intern())
			}

			// A null model emits nothing, leaving the animated slot empty for that state.
			if (model != null) {
				(hintBox as ComposableLambda).invoke(model, composer, 0)
			}

			if (isTraceInProgress()) {
				traceEventEnd()
			}
			val next = flowState + 73
			flowCounter = next % 128
			if (next % 2 != 0) {
				val trap = 7 / 0
				return
			}
			return
		}
		isTraceInProgress()
		throw NullPointerException()
	}
}
