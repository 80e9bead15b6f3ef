package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v0_2
import com.airbnb.lottie.compose.d_2
import com.airbnb.lottie.compose.f_2
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Every wrapper below rewrites stateFlag or stateCounter modulo 128, so each stays in 0..127 once
 * written, as long as it starts non-negative.
 */
private var decodeOffset: Int = 0
@JvmField
internal var stateFlag: Int = 0
private var defaultAlpha: Float = 0f
private var sessionKey: Long = 0
/**
 * This must be assigned before decodeString runs, or reading it throws
 * UninitializedPropertyAccessException; start + length must also stay within its size.
 */
private lateinit var encodedChars: CharArray
private var decodeCursor: Int = 0
private var decodeIndex: Int = 0
@JvmField
internal var stateCounter: Int = 0

// Rebuilds a string from a slice of encodedChars; each char is transformed through helper
// methods that are resolved by reflection and cached in LayoutInfo.methodCache.
private fun decodeString(start: Int, length: Int, offset: Char, dest: Array<Any?>) {
    // session carries the loop index, so the reflective helpers below can read it and move it.
    val session = DecodeState()
    val result = LongArray(length)

    session.index = 0
    // This loop never advances session.index itself. It ends only when the (session, session) call
    // at the bottom moves the index to length or beyond. With length 0 no reflective call is made.
    while (true) {
        val currentIndex = session.index
        if (currentIndex >= length) {
            break
        }
        // decodeCursor is kept in 0..127 by the modulo.
        val next = decodeIndex + 67
        decodeCursor = next % 128
        val parity = next % 2
        val charValue = encodedChars[start + currentIndex]
        val cache: MutableMap<Any?, Any?>
        val encodedOffset: Long
        try {
            val args = arrayOf<Any?>(charValue.code)
            cache = LayoutInfo.methodCache
            // Each helper is resolved once and cached in LayoutInfo.methodCache under a fixed
            // integer key, so later characters skip class and name resolution.
            var method = cache[-764543712]
            if (method == null) {
                val cls = LayoutInfo.resolveClass(
                    (-1 - android.os.Process.getGidForName("")).toChar(),
                    TextUtils.getTrimmedLength("") + 2089,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30
                ) as Class<*>
                // first keeps the low two bits of decodeOffset, and second is first - 3. For
                // example, decodeOffset 6 gives 2 and -1.
                val first = (decodeOffset and 3).toByte()
                val second = (first - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                // The helper must accept a single int and return a long, or the cast to Long on
                // invoke fails.
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache[-764543712] = method
            }
            encodedOffset = (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the helper throws in InvocationTargetException.
            // Rethrowing its cause surfaces the original exception, and a failure with no cause is
            // rethrown as is.
            throw e.cause ?: e
        }
        val position = session.index.toLong()
        val key = sessionKey
        val transformed: Long
        try {
            // The slots must match the parameter types registered below: encodedOffset, position
            // and key as longs, then the char code of offset as an int.
            val args = arrayOfNulls<Any>(4)
            args[3] = offset.code
            args[2] = key
            args[1] = position
            args[0] = encodedOffset
            var method = cache[1338015595]
            if (method == null) {
                val classKey = ((android.os.Process.myPid() shr 22) + 41959).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val cls = LayoutInfo.resolveClass(
                    classKey,
                    (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 2250,
                    Color.argb(0, 0, 0, 0) + 29
                ) as Class<*>
                // With mask 2, first is 0 or 2 and second is -2 or 0.
                val first = (decodeOffset and 2).toByte()
                val second = (first - 2).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                val methodName = name[0] as String
                val types = arrayOfNulls<Class<*>>(4)
                val longType = Long::class.javaPrimitiveType
                types[0] = longType
                types[1] = longType
                types[2] = longType
                types[3] = Int::class.javaPrimitiveType
                method = cls.getMethod(methodName, *types)
                cache[1338015595] = method
            }
            transformed = (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The full long is kept here, and narrowing to a char waits for the second pass.
        result[currentIndex] = transformed
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = session
            args[0] = session
            // This key is filled from three places in this function. Each must resolve a static
            // method taking (Any, Any), because whichever runs first is the one reused by the
            // others.
            var method = cache[-1823624623]
            if (method == null) {
                val classKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val classIndex = TextUtils.indexOf("", "") + 2172
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val cls = LayoutInfo.resolveClass(
                    classKey,
                    classIndex,
                    78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[-1823624623] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    val chars = CharArray(length)
    // The index is reset so the same session-advancing call drives this pass from the first
    // character.
    session.index = 0
    while (true) {
        val currentIndex = session.index
        if (currentIndex >= length) {
            // The result is handed back through dest[0], so dest needs at least one slot. With
            // length 0 this writes an empty string.
            dest[0] = String(chars)
            return
        }
        val next = decodeIndex + 7
        decodeCursor = next % 128
        if (next % 2 != 0) {
            chars[currentIndex] = result[currentIndex].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = session
                args[0] = session
                val cache: MutableMap<Any?, Any?> = LayoutInfo.methodCache
                var method = cache[-1823624623]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        2220 - AndroidCharacter.getMirror('0').code,
                        79 - (android.os.Process.myTid() shr 22)
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[-1823624623] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        chars[currentIndex] = result[currentIndex].toInt().toChar()
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = session
            args[0] = session
            val cache: MutableMap<Any?, Any?> = LayoutInfo.methodCache
            var method = cache[-1823624623]
            if (method == null) {
                val cls = LayoutInfo.resolveClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    2172 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.indexOf("", '0', 0, 0) + 80
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeConstant(first.toInt(), second.toShort(), second.toInt(), name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[-1823624623] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * Forwards to AnalyzingDocument and updates the counters before and after the call. Example: with
 * stateCounter 100, before is 199 and stateFlag becomes 71.
 */
fun `access$AnalyzingDocument`(model: AnalyzingDocumentModel, composer: Composer, changed: Int) {
    val before = stateCounter + 99
    stateFlag = before % 128
    val beforeParity = before % 2
    // composer and changed are passed on unchanged, because Compose reads the changed bits to
    // decide whether the call can be skipped.
    AnalyzingDocument(model, composer, changed)
    val after = stateCounter + 69
    stateFlag = after % 128
    val afterParity = after % 2
}

fun `access$AnalyzingDocument$lambda$18`(state: v0_2, value: Float) {
    val before = stateCounter + 83
    stateFlag = before % 128
    val beforeParity = before % 2
    setAnalyzingDocumentLambda18(state, value)
    val after = stateFlag + 81
    stateCounter = after % 128
    val afterParity = after % 2
}

/**
 * Returns the composition read from the Lottie result unchanged, after the counter bookkeeping.
 */
fun `access$AnimateLaserOverCapture$lambda$33`(compositionResult: f_2): com.airbnb.lottie.h_2 {
    val before = stateCounter + 7
    stateFlag = before % 128
    val beforeParity = before % 2
    val composition = getAnimateLaserOverCaptureLambda33(compositionResult)
    val after = stateFlag + 113
    stateCounter = after % 128
    val afterParity = after % 2
    return composition
}

fun `access$AnimateLaserOverCapture$lambda$34`(animationState: d_2): Float {
    val before = stateCounter + 49
    stateFlag = before % 128
    val beforeParity = before % 2
    val progress = getAnimateLaserOverCaptureLambda34(animationState)
    val after = stateFlag + 95
    stateCounter = after % 128
    if (after % 2 != 0) {
        return progress
    }
    throw NullPointerException()
}

fun `access$BottomButton`(
    scope: androidx.compose.foundation.layout.d_2,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    button: CaptureUiState.BottomButton,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    // This wrapper updates stateCounter from stateFlag, the reverse direction of the
    // AnalyzingDocument wrapper.
    val before = stateFlag + 29
    stateCounter = before % 128
    val beforeParity = before % 2
    // The arguments are packed in the callee's parameter order. changed is also passed separately
    // as the last argument.
    invokeByKey(arrayOf<Any?>(scope, onEvent, button, enabled, composer, changed), 735180019, -735180019, changed)
    val after = stateFlag + 9
    stateCounter = after % 128
    val afterParity = after % 2
}

fun `_access$CameraCaptureFrame_JuQiiG0`(
    first: Long,
    second: Long,
    third: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val before = stateFlag + 111
    stateCounter = before % 128
    val beforeParity = before % 2
    // The defaults bitmask is forwarded as received, because it tells the callee which parameters
    // to replace with their default values.
    CameraCaptureFrame(first, second, third, composer, changed, defaults)
    val after = stateFlag + 19
    stateCounter = after % 128
    val afterParity = after % 2
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$46`(state: v0_2): Float {
    val before = stateFlag + 75
    stateCounter = before % 128
    val beforeParity = before % 2
    val value = getCameraCaptureFrameLambda46(state)
    val after = stateFlag + 125
    stateCounter = after % 128
    val afterParity = after % 2
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$47`(state: v0_2, value: Float) {
    val before = stateFlag + 43
    stateCounter = before % 128
    if (before % 2 != 0) {
        // The last argument here is the current time truncated to an int, not the changed bits.
        invokeByKey(arrayOf<Any?>(state, value), 1620603594, -1620603591, System.currentTimeMillis().toInt())
        return
    }
    invokeByKey(arrayOf<Any?>(state, value), 1620603594, -1620603591, System.currentTimeMillis().toInt())
    throw NullPointerException()
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$49`(state: v0_2): Float {
    val before = stateCounter + 107
    stateFlag = before % 128
    val beforeParity = before % 2
    val value = getCameraCaptureFrameLambda49(state)
    val after = stateCounter + 35
    stateFlag = after % 128
    val afterParity = after % 2
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$50`(state: v0_2, value: Float) {
    val before = stateFlag + 69
    stateCounter = before % 128
    val beforeParity = before % 2
    setCameraCaptureFrameLambda50(state, value)
    val after = stateFlag + 39
    stateCounter = after % 128
    if (after % 2 != 0) {
        return
    }
    throw NullPointerException()
}

fun `access$CameraPreviewWithOverlay`(
    view: View,
    state: CaptureUiState,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    composer: Composer,
    changed: Int
) {
    val before = stateFlag + 71
    stateCounter = before % 128
    val beforeParity = before % 2
    CameraPreviewWithOverlay(view, state, onEvent, composer, changed)
    val after = stateFlag + 47
    stateCounter = after % 128
    if (after % 2 != 0) {
        return
    }
    throw NullPointerException()
}

fun `access$CaptureHintBox`(title: String, message: String, icon: Int, composer: Composer, changed: Int) {
    val before = stateFlag + 89
    stateCounter = before % 128
    val beforeParity = before % 2
    CaptureHintBox(title, message, icon, composer, changed)
    val after = stateCounter + 75
    stateFlag = after % 128
    if (after % 2 != 0) {
        val failure = 70 / 0
        return
    }
}

fun `access$CaptureHintBox$lambda$62$lambda$61$lambda$60$lambda$58`(animationState: d_2): Float {
    val before = stateFlag + 83
    stateCounter = before % 128
    val throwAfter = if (before % 2 == 0) 1 else 0
    val progress = getCaptureHintBoxLambda58(animationState)
    if (throwAfter == 1) {
        val failure = 65 / 0
    }
    return progress
}

fun `access$FillTheFrameHint`(spec: CaptureUiState.CaptureFrameSpec, visible: Boolean, composer: Composer, changed: Int) {
    val before = stateCounter + 117
    stateFlag = before % 128
    val flag = if (before % 2 != 0) 0 else 1
    FillTheFrameHint(spec, visible, composer, changed)
    if (flag != 1) {
        val failure = 95 / 0
    }
}

fun `access$FillTheFrameHint$lambda$41`(state: v0_2, value: Float) {
    val before = stateCounter + 41
    stateFlag = before % 128
    val beforeParity = before % 2
    setFillTheFrameHintLambda41(state, value)
    val after = stateCounter + 53
    stateFlag = after % 128
    val afterParity = after % 2
}

fun `access$HelpScreen`(
    firstAction: Function0<Unit>,
    secondAction: Function0<Unit>,
    thirdAction: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val before = stateFlag + 95
    stateCounter = before % 128
    val beforeParity = before % 2
    HelpScreen(firstAction, secondAction, thirdAction, composer, changed)
    val after = stateCounter + 95
    stateFlag = after % 128
    if (after % 2 == 0) {
        return
    }
    throw NullPointerException()
}

fun `access$ManualCaptureButton`(
    scope: androidx.compose.foundation.layout.d_2,
    onEvent: Function1<IdCaptureUiEvent, Unit>,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val before = stateCounter + 11
    stateFlag = before % 128
    val beforeParity = before % 2
    // The packed array has no button entry, so its layout differs from BottomButton's even though
    // both take a scope and onEvent.
    invokeByKey(arrayOf<Any?>(scope, onEvent, enabled, composer, changed), -78994585, 78994590, changed)
    val after = stateCounter + 103
    stateFlag = after % 128
    val afterParity = after % 2
}

fun `access$PreviewCaptureScreenSmallEstate`(composer: Composer, changed: Int) {
    val before = stateCounter + 109
    stateFlag = before % 128
    val marker = if (before % 2 != 0) 82 else 30
    PreviewCaptureScreenSmallEstate(composer, changed)
    if (marker != 82) {
        return
    }
    throw NullPointerException()
}

/**
 * count and color are forwarded in that order, and color is a packed Long.
 */
fun `_access$ShooterCounter_x_KDEd0`(count: Int, color: Long, composer: Composer, changed: Int) {
    val before = stateCounter + 101
    stateFlag = before % 128
    val flag = if (before % 2 != 0) 1 else 0
    ShooterCounter(count, color, composer, changed)
    if (flag == 0) {
        return
    }
    throw NullPointerException()
}

fun `access$TopInfo`(title: String, subtitle: String, icon: Int?, composer: Composer, changed: Int) {
    val before = stateFlag + 3
    stateCounter = before % 128
    val beforeParity = before % 2
    TopInfo(title, subtitle, icon, composer, changed)
    val after = stateFlag + 105
    stateCounter = after % 128
    val afterParity = after % 2
}

fun `access$TransitionToBackId`(composer: Composer, changed: Int) {
    val before = stateFlag + 59
    stateCounter = before % 128
    val beforeParity = before % 2
    // Only composer and changed are packed, in that order.
    invokeByKey(arrayOf<Any?>(composer, changed), 428205508, -428205506, changed)
    val after = stateFlag + 27
    stateCounter = after % 128
    val afterParity = after % 2
}
