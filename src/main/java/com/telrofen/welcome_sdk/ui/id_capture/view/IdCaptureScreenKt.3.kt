package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.i1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import y0.h_2

private var decodeSeed: Long = 0L
private var decodeTable: CharArray? = null
internal var branchResult: Int = 0
internal var branchCounter: Int = 0
private var defaultFloat: Float = 0f
private lateinit var floatState: i1_2<Float>

// Picks the entry to run from the three selector arguments.
fun dispatch(os: Array<Any?>, first: Int, second: Int, third: Int): Any? {
    val notFirst = first.inv()
    val notSecond = second.inv()
    val notBoth = notFirst or notSecond
    val selector = first * -344 + second * -344 + (notBoth.inv() or (notFirst or third).inv()) * 345 +
            ((first or notSecond).inv() or (notFirst or third.inv()).inv()) * 345 + (notBoth or third).inv() * 345
    val result: Any?
    if (selector != 1) {
        if (selector != 2) {
            result = if (selector != 3)
                if (selector != 4) if (selector != 5) onOtherSelector(os) else onSelectorFive(os)
                else onSelectorFour(os) else onSelectorThree(os)
        } else {
            // This branch lays out the screen: the instruction text above the flip animation in a
            // column. It always returns null.
            val parentComposer = os[0] as Composer
            val changed = (os[1] as Number).toInt()
            // This key must match the one closed by endRestartGroup, and the nested groups below
            // must close in exact reverse order.
            val composer = parentComposer.startRestartGroup(2019022958)
            // The body is skipped only when no change flags are set and the composer allows
            // skipping. A restart passes changed or 1, so a restarted call always runs the body.
            if (changed != 0 || !composer.skipping) {
                // Tracing starts only while a trace is recording, and it is closed by the matching
                // check after the groups end.
                if (ComposerKt.isTraceInProgress()) {
                    val counter = branchCounter + 67
                    branchResult = counter % 128
                    val parity = counter % 2
                    val traceFirst = 688 - ExpandableListView.getPackedPositionChild(0L)
                    val traceSecond = 85 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val traceKey = TextUtils.indexOf("", "", 0, 0).toChar()
                    val traceOut = arrayOfNulls<Any>(1)
                    decodeString(traceFirst, traceSecond, traceKey, traceOut)
                    ComposerKt.traceEventStart(2019022958, changed, -1, (traceOut[0] as String).intern())
                }
                val companion = Modifier.Companion
                // Default mask 13 (binary 1101) leaves only the second argument, the top value
                // 178, explicit. Start, end and bottom take their defaults.
                val columnModifier = PaddingKt.m(WindowInsetsPadding_androidKt.d(companion), 0.0f, h_2.f(178.0f),
                        0.0f, 0.0f, 13, null)
                val horizontalAlignment = Alignment.Companion.g()
                // The column group is closed last, after the layout group and the node.
                composer.startReplaceableGroup(-483455358)
                val columnFriction = ViewConfiguration.getScrollFriction()
                val columnFirst = (if (columnFriction > 0.0f) 1 else if (columnFriction == 0.0f) 0 else -1) + 773
                val columnSecond = 56 - TextUtils.lastIndexOf("", '0', 0, 0)
                val columnKey = Color.argb(0, 0, 0, 0).toChar()
                val columnOut = arrayOfNulls<Any>(1)
                decodeString(columnFirst, columnSecond, columnKey, columnOut)
                (columnOut[0] as String).intern()
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.g(), horizontalAlignment, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                val layoutFriction = ViewConfiguration.getScrollFriction()
                val layoutFirst = (if (layoutFriction > 0.0f) 1 else if (layoutFriction == 0.0f) 0 else -1) + 551
                val layoutSecond = AndroidCharacter.getMirror('0').code + 8
                val layoutKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val layoutOut = arrayOfNulls<Any>(1)
                decodeString(layoutFirst, layoutSecond, layoutKey, layoutOut)
                (layoutOut[0] as String).intern()
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val skippableContent = LayoutKt.modifierMaterializerOf(columnModifier)
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                    val counter = branchCounter + 41
                    branchResult = counter % 128
                    val parity = counter % 2
                }
                composer.startReusableNode()
                // A node is created only on first insertion. Later passes reuse the existing node,
                // so state held by the node survives recomposition.
                if (composer.inserting) {
                    val counter = branchCounter + 1
                    branchResult = counter % 128
                    val parity = counter % 2
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.b(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.b(updater, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the stored
                // value, which avoids re-applying an unchanged hash.
                if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                    updater.updateRememberedValue(compositeKeyHash)
                    updater.apply(compositeKeyHash, setCompositeKeyHash)
                    val counter = branchCounter + 39
                    branchResult = counter % 128
                    val parity = counter % 2
                }
                // The modifier content must be materialized after the measure policy and locals
                // are set, and before the children are emitted.
                skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val complexFloat = TypedValue.complexToFloat(0)
                val contentFirst = 831 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                val contentSecond = 27 - (android.os.Process.myTid() shr 22)
                val contentFriction = ViewConfiguration.getScrollFriction()
                val contentKey = ((if (contentFriction > 0.0f) 1 else if (contentFriction == 0.0f) 0 else -1) + 948).toChar()
                val contentOut = arrayOfNulls<Any>(1)
                decodeString(contentFirst, contentSecond, contentKey, contentOut)
                (contentOut[0] as String).intern()
                val textModifier = SizeKt.h(companion, 0.0f, 1, null)
                val title = s0.h_2.a(com.telrofen.welcome_sdk.R.string.onboard_sdk_id_capture_show_the_back, composer, 0)
                val textStyle = IncodeTheme.Typography.getInstructionTextStyle()
                TextKt.b(title, textModifier, 0L, 0L, null, null, null, 0L, null,
                        TextAlign.h(TextAlign.Companion.a()), 0L, 0,
                        false, 0, 0, null, textStyle, composer, 48, 1572864, 65020)
                // Loads the flip animation from a raw resource. The result is read through
                // compositionOf, so it can still be loading on early passes.
                val compositionResult = RememberLottieCompositionKt.s(LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_flip)),
                        null, null, null, null, null, composer, 0, 62)
                val animationState = AnimateLottieCompositionAsStateKt.c(compositionOf(compositionResult), true, false, false, null,
                        0.0f, 1, null, false, false, composer, 1572920, 956)
                // The top offset is 42, and the size is set from the values 122 and 172.
                val animationModifier = SizeKt.t(SizeKt.i(PaddingKt.m(companion, 0.0f, h_2.f(42.0f), 0.0f, 0.0f, 13,
                        null), h_2.f(122.0f)), h_2.f(172.0f))
                val composition = compositionOf(compositionResult)
                val contentScale = ContentScale.Companion.b()
                // Groups the remembered progress lambda so its slot stays stable across
                // recompositions.
                composer.startReplaceableGroup(1157296644)
                val rememberFirst = 651 - TextUtils.indexOf("", "", 0, 0)
                val rememberSecond = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
                val rememberKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val rememberOut = arrayOfNulls<Any>(1)
                decodeString(rememberFirst, rememberSecond, rememberKey, rememberOut)
                (rememberOut[0] as String).intern()
                val stateChanged = composer.changed(animationState)
                var progressProvider = composer.rememberedValue()
                // A new lambda is stored only when animationState changed or nothing is stored
                // yet. Otherwise the same instance is passed on. The lambda reads progress each
                // time it is called, not at this point.
                if (stateChanged || progressProvider == Composer.Empty) {
                    progressProvider = { animationState.progress }
                    composer.updateRememberedValue(progressProvider)
                }
                composer.endReplaceableGroup()
                LottieAnimationKt.a(composition, progressProvider as Function0<Float>, animationModifier, false, false, false, null, false, null, null, contentScale,
                        false, false, null, null, composer, 392, 6, 31736)
                // Closes the content group, then the node, the layout group and the column group,
                // mirroring the order in which they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing was read that could trigger a restart, so no update
            // lambda is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarts this entry on recomposition.
                scope.updateScope { nextComposer, _ -> transitionToBackId(nextComposer, changed or 1) }
            }
            result = null
        }
    } else {
        result = onSelectorOne(os)
    }
    return result
}
