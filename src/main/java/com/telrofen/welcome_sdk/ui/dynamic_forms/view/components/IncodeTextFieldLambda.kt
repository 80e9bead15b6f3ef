/*
 * Renders an outlined text-field container as an object that can be invoked with a Composer and a
 * changed mask. invoke updates two shared counters and passes control to composer_invoke, which
 * either skips the group or draws OutlinedTextFieldDefaults.Container with the stored interaction
 * source and shape, the theme border colour in both focus states and a 2 dp border. While
 * composition tracing is on, the trace section name comes from decryptString. decryptString runs
 * each character through a helper method that is found by reflection and cached in
 * LayoutInfo.methodCache, then can rotate and reverse the result. decodeKeyString builds the names
 * of those helper methods, and all the counters and the byte table sit in the companion object,
 * shared by every instance.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import java.lang.reflect.Method


/**
 * Stores the two arguments that the container lambda needs, so the object itself can be used as a
 * (Composer, Int) -> Unit content slot.
 */
internal class IncodeTextFieldLambda(
  private val interactionSource: InteractionSource,
  private val shape: RoundedCornerShape,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val i = stateB + 101
    // The modulo keeps stateA in 0..127; for example, a stateB of 1 gives 102, so stateA becomes
    // 102.
    stateA = i % 128
    composer_invoke(composer, changed)
    val i2 = stateA + 75
    stateB = i2 % 128
    if (i2 % 2 == 0) {
      // never reached; throws ArithmeticException
      3 / 0
    }
  }

  companion object {
    /**
     * composer_invoke casts this to ComposableLambda and calls it directly with the composer and a
     * changed mask of 0.
     */
    private val container: @Composable (InteractionSource, RoundedCornerShape) -> Unit = { interactionSource, shape ->
      OutlinedTextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = OutlinedTextFieldDefaults.colors(
          focusedBorderColor = IncodeLegacyTheme.Color.borderColor(),
          unfocusedBorderColor = IncodeLegacyTheme.Color.borderColor(),
        ),
        shape = shape,
        focusedBorderThickness = 2.dp,
        unfocusedBorderThickness = 2.dp,
      )
    }

    /**
     * decodeKeyString reads this table only when the requested name is longer than one byte.
     */
    private var keyTable: ByteArray? = byteArrayOf()
    private var tableLength = 244
    private var slotIndexA = 0
    private var slotIndexB = 1
    private var stateA = 0
    private var stateB = 1
    /**
     * Passed as the second int argument to the per-character helper for every character.
     */
    private var keyValue: Int = 1270198646

    // Decodes an obfuscated string; the per-character helpers are looked up reflectively and cached.
    private fun decryptString(s: String?, len: Int, shift: Int, flag: Boolean, count: Int): String {
      val i3 = slotIndexB + 77
      var i4 = i3 % 128
      slotIndexA = i4
      val chars: CharArray?
      if (s != null) {
        i4 += 87
        slotIndexB = i4 % 128
        if (i4 % 2 == 0) {
          chars = s.toCharArray()
          // never reached; throws ArithmeticException
          87 / 0
        } else {
          chars = s.toCharArray()
        }
      } else {
        chars = null
      }
      // The loop below never advances approval.index itself, so it depends on the reflective call
      // that receives approval twice to move the index on.
      val approval = DecryptState()
      var out = CharArray(len)
      approval.index = 0
      var error: Throwable? = null
      loop@ while (true) {
        val idx = approval.index
        if (idx >= len) {
          // Rotates left by count. With len 5 and count 2, "abcde" becomes "cdeab". A count larger
          // than len makes arraycopy throw IndexOutOfBoundsException.
          if (count > 0) {
            approval.rotation = count
            val tmp = CharArray(len)
            System.arraycopy(out, 0, tmp, 0, len)
            val n1 = approval.rotation
            System.arraycopy(tmp, 0, out, len - n1, n1)
            val n2 = approval.rotation
            System.arraycopy(tmp, n2, out, 0, len - n2)
          }
          // Reverses the buffer, so "abc" becomes "cba", with the same state-advancing helper
          // called after each character.
          if (flag) {
            val tmp = CharArray(len)
            approval.index = 0
            while (true) {
              val k = approval.index
              if (k >= len) break
              tmp[k] = out[len - k - 1]
              try {
                val args = arrayOf<Any?>(approval, approval)
                var m = LayoutInfo.methodCache[1424251102]
                if (m == null) {
                  val parts = arrayOf(
                    Object::class.java,
                    Object::class.java
                  )
                  val minVolume = AudioTrack.getMinVolume()
                  val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                  val cls = LayoutInfo.loadClass(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 484,
                    TextUtils.lastIndexOf("", '0', 0) + 30
                  ) as Class<*>
                  m = cls.getMethod(decodeKeyString(0, 1, 0), *parts)
                  // Once stored, the method is reused by both lookup sites that use key
                  // 1424251102.
                  LayoutInfo.methodCache[1424251102] = m
                }
                (m as Method).invoke(null, *args)
              } catch (e: Throwable) {
                error = e
                break@loop
              }
            }
            out = tmp
          }
          val result = String(out)
          val i7 = slotIndexA + 119
          slotIndexB = i7 % 128
          return result
        }
        // If s was null, chars is null and this throws as soon as len is above 0.
        approval.current = chars!![idx]
        // Adds shift to the character code before the keyed helper maps it. With a shift of 1, 'a'
        // is passed as code 98.
        val c = (shift + approval.current.code).toChar()
        out[idx] = c
        val key = keyValue
        val charValue: Char = try {
          val parts = arrayOf(
            Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!
          )
          val args = arrayOf<Any?>(c.code, key)
          var m = LayoutInfo.methodCache[-1527143316]
          if (m == null) {
            val c0 = (41959 - (android.os.Process.myTid() shr 22)).toChar()
            val ls = ViewConfiguration.getLongPressTimeout() shr 16
            val firstOf0 = TextUtils.lastIndexOf("", '0', 0)
            val cls = LayoutInfo.loadClass(c0, ls + 2251, firstOf0 + 30) as Class<*>
            m = cls.getMethod(decodeKeyString(0, 0, 0), *parts)
            LayoutInfo.methodCache[-1527143316] = m
          }
          (m as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Any failure, including reflection errors, ends the loop and is rethrown after it.
          error = e
          break
        }
        out[idx] = charValue
        try {
          val args = arrayOf<Any?>(approval, approval)
          var m = LayoutInfo.methodCache[1424251102]
          if (m == null) {
            val parts = arrayOf(
              Object::class.java,
              Object::class.java
            )
            val c1 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val nowMillis = SystemClock.currentThreadTimeMillis()
            val cls = LayoutInfo.loadClass(
              c1,
              486 - (if (nowMillis < -1L) -1 else if (nowMillis == -1L) 0 else 1),
              29 - View.getDefaultSize(0, 0)
            ) as Class<*>
            m = cls.getMethod(decodeKeyString(0, 1, 0), *parts)
            LayoutInfo.methodCache[1424251102] = m
          }
          (m as Method).invoke(null, *args)
        } catch (e: Throwable) {
          error = e
          break
        }
      }
      val cause = error!!.cause
      // Unwraps the cause that Method.invoke wraps in InvocationTargetException, so callers see
      // the helper's own exception.
      if (cause != null) throw cause else throw error
    }

    // Builds the name of a reflectively resolved helper method from keyTable.
    private fun decodeKeyString(b: Int, b1: Int, b2: Int): String {
      val i = 4 - b * 3
      val bs = keyTable
      // When b2 is 0, as in every call here, length is 1, so the loop writes the single byte 101 -
      // 3*b1 and stops without reading keyTable.
      val length = 1 - b2 * 2
      var i2 = 101 - b1 * 3
      val bs1 = ByteArray(length)
      val last = length - 1
      var pos = i
      var i4: Int
      // With no table, pos and i2 are moved on as if the table had been consumed; for length 1,
      // last is 0 and i2 does not change.
      if (bs == null) {
        pos += 1
        i2 += last
        i4 = 0
      } else i4 = 0
      while (true) {
        bs1[i4] = i2.toByte()
        if (i4 == last) break
        i4 += 1
        val b3 = bs!![pos]
        pos += 1
        // Each later byte is the previous byte plus the next table delta, so the table holds
        // differences rather than the bytes themselves.
        i2 = b3 + i2
      }
      // The hibyte constructor turns each byte into a char with a zero high byte, with no charset
      // decoding.
      return java.lang.String(bs1, 0).toString()
    }
  }

  private fun composer_invoke(composer: Composer, changed: Int) {
    val i1 = stateB + 13
    stateA = i1 % 128
    // When i1 is even, this is the usual Compose test: skip when (changed and 0xb) == 2 and the
    // composer is skipping. When i1 is odd, only a changed value of 0x46 passes. For example, a
    // stateB of 1 gives an i1 of 14, so the usual test applies.
    if ((if ((if (i1 % 2 != 0) 5 else 42) != 42) (changed xor 0x43) == 5 else (changed and 0xb) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The name is built only while tracing is active, so normal composition never calls
        // decryptString.
        val str = decryptString(
          "",
          (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 120,
          ExpandableListView.getPackedPositionGroup(0L) + 111,
          false,
          65 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        )
        // A dirty2 value of -1 tells the tracer that no second change mask is available.
        traceEventStart(1412714969, changed, -1, str.intern())
      }
      (container as ComposableLambda).invoke(interactionSource, shape, composer, 0)
      if (isTraceInProgress()) {
        val i4 = stateA + 115
        stateB = i4 % 128
        if (i4 % 2 != 0) {
          // Closes the section that traceEventStart opened, keeping trace begin and end calls
          // paired.
          traceEventEnd()
          return
        }
        traceEventEnd()
        throw NullPointerException()
      }
    }
  }
}
