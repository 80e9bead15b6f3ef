package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private val encodedStrings: ByteArray? = null

private val decodeOffset = 0

private var decodeTable: CharArray? = null

private var decodeShift: Long = 0;

private var decodeCursor: Int = 0;

private var decodeIndex: Int = 1;

private var recordIndex: Int = 0;

private var recordStep: Int = 1;

private val borderWidth: Dp = 2.dp

private val localTopMarginRatio = compositionLocalOf { 1.0F }

@Composable
fun AnimateLaserOverCapture(
    frameSpec: CaptureUiState.CaptureFrameSpec,
) {
    val animRes = if (frameSpec.documentType == DocumentType.PASSPORT) {
        if (frameSpec.vertical) {
            com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_passport_vertical
        } else {
            com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_passport
        }
    } else if (frameSpec.vertical) {
        com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_id_vertical
    } else {
        com.telrofen.welcome_sdk.R.raw.onboard_sdk_id_capture_laser_id
    }
    val idAnim by rememberLottieComposition(LottieCompositionSpec.RawRes(animRes))
    // Int.MAX_VALUE iterations keep the laser looping while this stays composed.
    val laserProgress by animateLottieCompositionAsState(
        composition = idAnim,
        isPlaying = true,
        iterations = Int.MAX_VALUE,
    )
    val viewWidth = LocalView.current.width
    // Remembered so the measured scale survives recompositions. It starts at 1.0 until the first
    // layout pass.
    val laserScale = remember { mutableFloatStateOf(1.0F) }
    // Each height pairs with the animation variant picked above.
    val heightDp = when {
        frameSpec.documentType == DocumentType.PASSPORT ->
            if (frameSpec.vertical) 36.dp else 32.dp

        frameSpec.vertical -> 44.dp
        else -> 28.dp
    }
    // Height grows with the laser scale, e.g. 28.dp at scale 2.0 gives 56.dp.
    val frameHeight = heightDp * laserScale.floatValue

    // Subtracting the scaled height puts the animation's bottom edge at the frame's top.
    val topSpacerHeight = pxToDp(frameTopPx()) - frameHeight

    LottieAnimation(
        composition = idAnim,
        progress = { laserProgress },
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = topSpacerHeight)
            // Scale the animation so that its width matches the view's width.
            .onGloballyPositioned {
                // Scale is the view width over the composition's own width, e.g. 1080 px / 540 px
                // = 2.0. Writing it here triggers a recomposition that applies the new FixedScale
                // and frame height.
                laserScale.floatValue = viewWidth / (idAnim?.bounds?.width()?.toFloat() ?: 1.0F)
            },
        alignment = Alignment.Center,
        contentScale = FixedScale(laserScale.floatValue),
    )
}
