package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.v0_2
import androidx.compose.ui.platform.LocalView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.d_2
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.flow.MutableStateFlow

private var tableSeed: Long = 0L
private var charTable: CharArray? = null

// Flow counters shared by the file's functions; their parity selects the branch taken.
internal var flowCounter: Int = 0
internal var flowCounterMirror: Int = 0

private var layoutSize: Float = 0f

private fun floatStateValue(state: v0_2): Float {
    // Any non-Float result fails the cast with ClassCastException.
    return runDispatch(arrayOf<Any?>(state), 1889086909, -1889086908, System.currentTimeMillis().toInt()) as Float
}

private fun CaptureBottomButton(
    scope: androidx.compose.foundation.layout.d_2,
    onEvent: (IdCaptureUiEvent) -> Unit,
    button: CaptureUiState.BottomButton,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    runDispatch(arrayOf<Any?>(scope, onEvent, button, enabled, composer, changed), 735180019, -735180019, changed)
}

private fun lottieComposition(compositionResult: LottieCompositionResult): LottieComposition? {
    val entry = flowCounter + 101
    flowCounterMirror = entry % 128
    val value = compositionResult.value
    val exit = flowCounter + 85
    // Overwrites the entry result, so only flowCounter + 85, reduced to 0..127, remains.
    flowCounterMirror = exit % 128
    return value
}

private fun animationProgress(animationState: d_2): Float {
    val entry = flowCounter + 7
    flowCounterMirror = entry % 128
    val progress: Float
    // An even sum reaches the integer division by zero and throws ArithmeticException; flowCounter
    // 0 gives 7, which is odd, so the value is returned.
    if (entry % 2 == 0) {
        progress = (animationState.value as Number).toFloat()
        // Deliberately fails on this branch.
        val trap = 66 / 0
    } else {
        progress = (animationState.value as Number).toFloat()
    }
    return progress
}

@Composable
private fun PreviewCaptureScreenSmallEstate() {
    val entry = flowCounter + 89
    flowCounterMirror = entry % 128
    // An odd sum throws before anything is composed; flowCounter 0 gives 89 and throws, while
    // flowCounter 1 gives 90 and renders.
    if (entry % 2 != 0) {
        throw NullPointerException()
    }
    val state = MutableStateFlow(CaptureUiState(true)).collectAsState()
    CaptureScreenContent(state, {}, LocalView.current)
    val exit = flowCounterMirror + 113
    // flowCounter is rewritten from the mirror, so it stays within 0..127 and sets the parity
    // later calls see.
    flowCounter = exit % 128
    if (exit % 2 != 0) {
        throw NullPointerException()
    }
}

private fun CaptureBottomBar(
    scope: androidx.compose.foundation.layout.d_2,
    onEvent: (IdCaptureUiEvent) -> Unit,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    runDispatch(arrayOf<Any?>(scope, onEvent, enabled, composer, changed), -78994585, 78994590, changed)
}
