package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Shared by clip and border so the border follows the same rounded corners as the clipped content.
 */
private val CAPTURE_FRAME_CORNER_RADIUS = 10.dp

@Composable
private fun CameraPreviewWithOverlay(
    view: View,
    uiState: CaptureUiState,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // The capture frame may take up to 88% of the host view width
    val screenWidthPx = LocalView.current.width * 0.88F
    // Seeded with an immediate derivation so the first frame already has a size; with a 1000 px
    // wide view the width cap passed in is 880 px.
    val captureFrameSize = remember {
        mutableStateOf(
            deriveCaptureFrameSize(
                uiState.captureFrameSpec,
                screenWidthPx,
            ),
        )
    }

    val localView = LocalView.current
    val screenBounds = Size(localView.width.toFloat(), localView.height.toFloat())

    // Keyed only on the spec and the width cap, so a change in view height alone does not re-run
    // the screen size check.
    LaunchedEffect(uiState.captureFrameSpec, screenWidthPx) {
        captureFrameSize.value = deriveCaptureFrameSize(
            uiState.captureFrameSpec,
            screenWidthPx,
        )
        // Runs after the size update so the check sees the freshly derived frame size, not the
        // previous one.
        checkScreenSizeAndEmitIfNeeded(
            screenBounds,
            captureFrameSize.value,
            uiState.captureFrameSpec,
            onEvent,
        )
    }

    // Children draw in declaration order, so later layers (overlay, laser, flash, counter) sit on
    // top of the preview.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // ── Camera preview ────────────────────────
        if (uiState.showCameraPreview) {
            // The factory runs when this node enters composition, so it hosts whichever view was
            // passed at that time.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // ── Capture frame image with border ──────────────────
        if (uiState.captureFrameImage != null) {
            val borderedSize = Modifier
                .align(Alignment.TopCenter)
                .offset(y = captureFrameTopOffsetPx().pxToDp())
                .width(captureFrameSize.value.width.pxToDp())
                .height(captureFrameSize.value.height.pxToDp())
                .clip(RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS))
                .border(
                    width = 2.dp,
                    color = uiState.captureFrameBorderColor,
                    shape = RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS),
                )

            androidx.compose.foundation.Image(
                painter = BitmapPainter(uiState.captureFrameImage),
                contentDescription = null,
                modifier = borderedSize,
                contentScale = ContentScale.Crop,
            )
        } else {
            // The drawn frame is used only when there is no frame image, since the image path
            // already draws its own border.
            if (uiState.showCaptureFrame) {
                drawCaptureFrame(
                    uiState.captureFrameBorderColor,
                    captureFrameSize.value,
                )
            }
        }

        // ── Preview frame image ───────────
        if (uiState.previewFrameImage != null) {
            Image(
                painter = BitmapPainter(uiState.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )

            // Drawn after the full-screen preview image so the tinted overlay and frame appear
            // above it.
            drawCaptureFrame(
                uiState.captureFrameBorderColor,
                captureFrameSize.value,
                IncodeTheme.Color.previewFrameOverlayColor(),
            )
        }

        // ── Laser animation ──────────────────────
        if (uiState.showLaserAnimation) {
            AnimateLaserOverCapture(spec = uiState.captureFrameSpec)
        }

        // ── Fill the frame animation
        if (uiState.showFillTheFrameAnimation) {
            drawFillTheFrameAnimation(
                spec = uiState.captureFrameSpec,
                delay = uiState.delayFillTheFrameAnimation,
            )
        }

        // ── Green capture frame flash ────────────────────────────────────────────
        if (uiState.showCaptureFrameFlash) {
            // Uses the same offset and size as the frame image so the flash lines up exactly with
            // it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = captureFrameTopOffsetPx().pxToDp())
                    .height(captureFrameSize.value.height.pxToDp())
                    .width(captureFrameSize.value.width.pxToDp())
                    .shadowCustom(
                        color = Color.Green,
                        blurRadius = 20.dp,
                    ).clip(RoundedCornerShape(CAPTURE_FRAME_CORNER_RADIUS))
                    .background(Color.Green),
            )
        }

        uiState.shooterCounterValue?.let { drawShooterCounter(value = it, size = captureFrameSize.value) }
    }
}
