package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Divisor applied to the view height when measuring the space available for the top info block.
private val LocalHeightDivider: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }

private fun ratioFromState(ratioState: MutableFloatState): Float {
    return ratioState.floatValue
}

private fun numberValue(value: LottieAnimationState): Float {
    return value.value
}

// Scales the frame length by the spec multiplier; the side along the frame's orientation keeps the
// scaled length, the other one is divided by the ratio.
private fun offsetFor(captureFrameSpec: CaptureUiState.CaptureFrameSpec, length: Float): Size {
    // For example, length 100, multiplier 0.8 and ratio 1.6 give scaled 80 and reduced 50, so
    // Size(80, 50) when horizontal and Size(50, 80) when vertical. A ratio of 0 makes the reduced
    // side infinite.
    val scaled = length * captureFrameSpec.multiplier
    val reduced = scaled / captureFrameSpec.ratio
    val width = if (captureFrameSpec.vertical) reduced else scaled
    val height = if (captureFrameSpec.vertical) scaled else reduced
    return Size(width, height)
}

private fun updateFloat(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

// Reports a small screen when the available height is less than 1.9 times the (scaled) frame height.
private fun checkSmallScreen(
    containerSize: Size,
    frameSize: Size,
    captureFrameSpec: CaptureUiState.CaptureFrameSpec,
    onEvent: (IdCaptureUiEvent) -> Unit
) {
    // Horizontal frames count as 1.25 times taller here, so they hit the threshold sooner. With a
    // container height of 1000 and a frame height of 450, a vertical frame gives 2.22 and no
    // event, while a horizontal one gives 1.78 and fires.
    val dpSize: Float = if (captureFrameSpec.vertical) 1.0f else 1.25f
    // A zero frame height gives an infinite quotient, so no event is sent. This check does not
    // remember earlier results, so every call below the threshold sends the event again.
    if (containerSize.height / (frameSize.height * dpSize) < 1.9) {
        onEvent.invoke(IdCaptureUiEvent.SmallScreenDeviceDetected)
    }
}

@Composable
private fun hintHeightRatio(): Float {
    val view = LocalView.current
    // The result is in pixels. With the default divider of 1 it is the full view height.
    return view.height / LocalHeightDivider.current
}

@Composable
private fun TopInfo(
    title: String,
    message: String?,
    iconResId: Int?
) {
    Column(
        modifier = Modifier
            .height(pxToDp(hintHeightRatio()))
            .fillMaxWidth(0.88f)
    ) {
        // The top and bottom weights of 1 and 0.5 split the spare height 2:1, so the content sits
        // below the middle.
        Spacer(modifier = Modifier.weight(1f))
        // When there is no icon, a fixed 60dp gap takes its place.
        iconResId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp)
            )
        } ?: Spacer(modifier = Modifier.height(60.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = IncodeTheme.Typography.title
        )
        // A null message leaves no row at all, not an empty one.
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = IncodeTheme.Typography.body.copy(color = IncodeTheme.Color.secondaryText)
            )
        }
        Spacer(modifier = Modifier.weight(0.5f))
    }
}

private fun CaptureLottie(composition: LottieCompositionResult): LottieComposition? {
    return composition.value
}
