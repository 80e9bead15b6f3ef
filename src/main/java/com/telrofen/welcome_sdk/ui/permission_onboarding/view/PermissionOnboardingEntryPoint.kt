/*
 * Runs a permission onboarding flow. The composable reads the view model's state and shows the
 * intro, rationale or settings screen, or a plain background, for the current step. It registers a
 * permission state whose result goes back to the model as an event. An effect keyed on permission
 * status and step either calls onGranted or launches the system request. The permission name comes
 * from decodeString, which transforms each char through methods looked up by reflection and cached
 * in LayoutInfo.methodCache. unpackKey builds those method names from the ChallengeLight bytes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel

import java.lang.reflect.Method

/**
 * Byte deltas that unpackKey adds to its running value to form each char after the first one.
 */
private val ChallengeLight: ByteArray? = byteArrayOf()

private const val nameSeed = 217

/**
 * Passed unchanged as the second int argument of the first reflected call, once per char.
 */
private const val selfCTCryptographer = 1270198765

@ExperimentalPermissionsApi
@Composable
fun PermissionOnboardingEntryPoint(model: PermissionViewModel, onGranted: () -> Unit) {
    // Single-slot output array that decodeString fills with the decoded String.
    val decoded = arrayOfNulls<Any>(1)
    decodeString("", 25 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "") + 233, true,
        12 - TextUtils.getCapsMode("", 0, 0), decoded)
    // Each grant or denial from the system dialog is forwarded to the model, which moves the step
    // on.
    val permissionState = rememberPermissionState(permission = (decoded[0] as String).intern(), onPermissionResult = { granted ->
        model.onEvent(PermissionOnboardingEvent.OnPermissionResult(granted))
    })
    // Collection pauses when the lifecycle drops below STARTED, so step changes are only observed
    // while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()
    when (state.permissionStep) {
        PermissionOnboardingStep.Intro -> PermissionIntroScreen(model::onEvent)
        PermissionOnboardingStep.Rationale -> PermissionRationaleScreen(model::onEvent)
        // Only a background is drawn here, because the effect below shows the system dialog for
        // this step.
        PermissionOnboardingStep.AskForRealPermission -> BlackScreen()
        PermissionOnboardingStep.OpenSettingsFallback -> PermissionOpenSettingsScreen(model::onEvent)
        else -> Unit
    }
    val permissionStatus = permissionState.status
    val currentPermissionStep = state.permissionStep
    // The effect restarts whenever either the status or the step changes. Grant is checked first,
    // so onGranted wins even while the step is still AskForRealPermission.
    LaunchedEffect(key1 = permissionStatus, currentPermissionStep) {
        when {
            permissionState.status.isGranted -> {
                onGranted()
            }
            state.permissionStep == PermissionOnboardingStep.AskForRealPermission -> {
                permissionState.launchPermissionRequest()
            }
        }
    }
}

@Composable
private fun BlackScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(IncodeTheme.Color.BG)
    )
}

// Decodes an obfuscated literal: shifts each char, passes it through the SDK's char transform,
// then optionally rotates and reverses the result.
internal fun decodeString(s: String?, keyLength: Int, keyOffset: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
    // A null s leaves chars null, so the loop throws on its first pass whenever keyLength is above
    // zero.
    val chars = s?.toCharArray()
    val state = Approval()
    var result = CharArray(keyLength)
    state.index = 0
    while (state.index < keyLength) {
        val i = state.index
        state.current = chars!![i]
        // The shift is plain addition and wraps at 16 bits. For example, keyOffset 233 and char
        // code 65 give 298.
        val shifted = (keyOffset + state.current.code).toChar()
        result[i] = shifted
        // The shifted value is replaced by whatever the reflected method returns for it.
        result[i] = try {
            val methodCache = LayoutInfo.methodCache
            // The method is resolved once and stored under this key, so later chars skip the class
            // load and lookup.
            var method = methodCache[-1527143316]
            if (method == null) {
                val target = LayoutInfo.loadClass((41959 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    2251 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    29 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                val seed = nameSeed and 7
                val name = arrayOfNulls<Any>(1)
                unpackKey(seed, seed - 1, seed - 1, name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[-1527143316] = method
            }
            (method as Method).invoke(null, shifted.code, selfCTCryptographer) as Char
        } catch (e: Throwable) {
            // Rethrows the cause of the reflective InvocationTargetException, so callers see the
            // underlying exception.
            throw e.cause ?: e
        }
        // The loop never changes state.index itself, so it only advances if this call moves the
        // index forward.
        try {
            val methodCache = LayoutInfo.methodCache
            var method = methodCache[1424251102]
            if (method == null) {
                val target = LayoutInfo.loadClass(ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    485 - View.resolveSizeAndState(0, 0, 0),
                    29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                val name = arrayOfNulls<Any>(1)
                unpackKey(0, 0, 0, name)
                method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                methodCache[1424251102] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by offset. With keyLength 5 and offset 2, "abcde" becomes "cdeab". An offset
    // larger than keyLength makes arraycopy throw.
    if (offset > 0) {
        state.shift = offset
        val copy = CharArray(keyLength)
        System.arraycopy(result, 0, copy, 0, keyLength)
        System.arraycopy(copy, 0, result, keyLength - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, keyLength - state.shift)
    }
    if (reverse) {
        val copy = CharArray(keyLength)
        state.index = 0
        while (state.index < keyLength) {
            val i = state.index
            // Fills copy from the end of result, so index 0 gets the last char.
            copy[i] = result[keyLength - i - 1]
            // As in the first loop, progress depends on this reflected call advancing state.index.
            try {
                val methodCache = LayoutInfo.methodCache
                var method = methodCache[1424251102]
                if (method == null) {
                    val target = LayoutInfo.loadClass(KeyEvent.getDeadChar(0, 0).toChar(),
                        485 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.lastIndexOf("", '0', 0) + 30) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    unpackKey(0, 0, 0, name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache[1424251102] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = copy
    }
    out[0] = String(result)
}

// Builds a short name from the seed values and the key bytes; each byte becomes one char.
private fun unpackKey(keyOffset: Int, keyStep: Int, keyLength: Int, out: Array<Any?>) {
    // index is the position of the first key byte read.
    var index = keyStep * 3 + 4
    val key = ChallengeLight
    var value = keyOffset * 3 + 98
    // keyLength 0 gives a one-char name with no key bytes read, and keyLength 1 gives four chars
    // after three reads.
    val length = keyLength * 3 + 1
    val result = ByteArray(length)
    val last = length - 1
    // With no key, the start value absorbs index and reading begins one byte later.
    if (key == null) {
        value += index
        index++
    }
    var i = 0
    while (true) {
        result[i] = value.toByte()
        val next = i + 1
        // The check comes after the write, so the final char is stored without reading a delta
        // past it.
        if (i == last) {
            break
        }
        value += key!![index]
        index++
        i = next
    }
    // Masking with 0xff maps each byte to a char in the 0..255 range, so negative bytes are never
    // sign-extended.
    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
}
