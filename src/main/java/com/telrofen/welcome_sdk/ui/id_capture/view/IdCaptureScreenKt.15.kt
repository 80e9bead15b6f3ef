package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@Composable
private fun CaptureHintBox(
    overlayTitle: String,
    overlaySubtitle: String,
    frameImageRef: Int
) {
    // The nav-bar padding comes first so the fixed height is measured above the navigation bar.
    // The hint uses 78% of the width, with the card spread vertically.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .height(pxToDp(captureHintHeightPx()))
            .fillMaxWidth(0.78f),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The 2.6 aspect ratio fixes height from width, so a 260dp-wide box is 100dp tall. Padding
        // comes after the background so the fill covers the padded area, and there is no bottom
        // padding so the animation can reach the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.6f)
                .wrapContentHeight()
                .border(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        listOf(IncodeTheme.Color.hintBorderStart, IncodeTheme.Color.hintBorderEnd)
                    ),
                    shape = RoundedCornerShape(28.dp)
                )
                .background(IncodeTheme.Color.hintBackground, RoundedCornerShape(28.dp))
                .padding(start = 20.dp, top = 18.dp, end = 22.dp)
        ) {
            // The row never gets shorter than 140dp and stays 10dp below the hint area height
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(captureHintHeightPx()) - 10.dp
                )
            ) {
                // Weight 1 gives the text column whatever width the animation leaves free.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = overlayTitle,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.hintTitle.copy(fontSize = 20.sp)
                    )
                    Text(
                        text = overlaySubtitle,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.hintSubtitle.copy(color = IncodeTheme.Color.hintSubtitleText)
                    )
                }

                // frameImageRef must be a raw resource id holding Lottie JSON.
                val compositionSpec = LottieCompositionSpec.RawRes(frameImageRef)
                // The composition is null until the raw resource loads, so nothing is drawn at
                // first.
                val composition by rememberLottieComposition(compositionSpec)
                // The animation loops for as long as this composable stays on screen.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever
                )
                // FillBounds stretches the animation to its bounds without keeping its own aspect
                // ratio, and the bottom alignment pins it to the lower edge of the row.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
