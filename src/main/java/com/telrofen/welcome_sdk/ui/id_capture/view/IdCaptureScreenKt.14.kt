package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer
import kotlinx.coroutines.launch

@Composable
private fun CameraCaptureFrame(
  borderColor: Color,
  frameSize: Size,
  color: Color = Color(
    (IncodeTheme.Color.dispatchDisplayHint(
      arrayOf<Any>(),
      -1230037046,
      1230037049,
      System.currentTimeMillis().toInt()
    ) as Long).toULong()
  ),
) {
  // Size the frame last animated to; the animatables start from it
  var frameHeight by remember { mutableFloatStateOf(frameSize.height) }
  var frameWidth by remember { mutableFloatStateOf(frameSize.width) }
  val heightProgress = remember { Animatable(frameHeight) }
  val widthProgress = remember { Animatable(frameWidth) }

  // Keyed on frameSize, so a new size cancels any running animation and restarts from each
  // Animatable's current value, not from the old target.
  LaunchedEffect(frameSize) {
    val animationSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)

    // Width and height animate in separate coroutines so both run at once; animateTo suspends
    // until done.
    launch {
      widthProgress.animateTo(
        targetValue = frameSize.width,
        animationSpec = animationSpec,
      )
      // Reached only when the animation finishes; a cancelled run leaves frameWidth unchanged.
      frameWidth = frameSize.width
    }

    launch {
      heightProgress.animateTo(
        targetValue = frameSize.height,
        animationSpec = animationSpec,
      )
      frameHeight = frameSize.height
    }
  }

  // The frame's top edge sits at the canvas height divided by this value
  val topDivisor = LocalFrameTopRatio.current

  Box(
    modifier = Modifier
      .fillMaxSize()
      .drawWithContent {
        drawContent()
        // Animatable values are read in the draw phase, so each animation frame redraws without
        // recomposing.
        val frame = Size(widthProgress.value, heightProgress.value)
        val cornerRadius = 10.dp.toPx()
        // Centres the frame horizontally, e.g. canvas 1080 and frame 900 give x = 90.
        val topLeft = Offset(
          x = (size.width - widthProgress.value) / 2f,
          y = size.height / topDivisor
        )
        // Overlay with the frame area cut out
        drawWithLayer {
          // Clear inside the layer erases only this overlay, leaving the content beneath visible
          // through the hole.
          drawRect(color)
          drawRoundRect(
            color = Color.Black,
            topLeft = topLeft,
            size = frame,
            cornerRadius = CornerRadius(cornerRadius),
            blendMode = BlendMode.Clear,
          )
        }
        // Drawn outside the layer so the Clear cutout cannot erase the border.
        drawRoundRect(
          color = borderColor,
          topLeft = topLeft,
          size = frame,
          cornerRadius = CornerRadius(cornerRadius),
          style = Stroke(width = 2.dp.toPx()),
        )
      }
  )
}
