/*
 * Renders the tutorial shown before ID capture: a back header, a title and subtitle, a looping
 * Lottie animation, a hint and a button, all stacked in one centered, vertically scrollable
 * column. The idType parameter picks the text and the animation. IdScan.IdType.ID gets the ID set,
 * and every other type gets the passport set. The screen is left through two callbacks: the header
 * calls onBack directly, while the button reports InitIdCaptureUiEvent.ContinueFromTutorial
 * through onEvent for the caller to handle.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

@Composable
@Suppress("LongMethod")
fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: () -> Unit,
    idType: IdScan.IdType
) {
    // The theme resolves the background color through an indirect lookup that returns the packed color value
    val backgroundColor = IncodeTheme.Color.background(
        arrayOfNulls<Any>(0),
        -1763899559,
        1763899560,
        System.currentTimeMillis().toInt()
    ) as Long
    // The Long from the theme is reinterpreted as unsigned so it can be passed to Compose's Color
    // as a packed value. If the lookup returns anything other than a Long, the cast above throws.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(Color(backgroundColor.toULong()))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IncodeModuleHeader(onClick = onBack)
        // This spacer and the ones after the subtitle, the animation and the button block share
        // the leftover height by weight: 1, 1, 1 and 0.4. The last gap therefore gets 0.4 of the
        // share each of the others gets.
        Spacer(Modifier.weight(1f))
        // With idType ID this shows the ID tutorial title, while passport or any other type shows
        // the passport intro title. The subtitle below follows the same test.
        Text(
            text = stringResource(if (idType == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_title else R.string.onboard_sdk_id_capture_intro_title_passport),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title().copy(color = IncodeTheme.Color.textColor())
        )
        val modifier = Modifier.padding(top = 4.dp)
        Text(
            text = stringResource(if (idType == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_subtitle else R.string.onboard_sdk_id_capture_intro_subtitle_passport),
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.body().copy(color = IncodeTheme.Color.textColor())
        )
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
        ) {
            // The composition is null until the raw resource loads, so the animation draws nothing
            // until then.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(if (idType == IdScan.IdType.ID) R.raw.onboard_sdk_id_capture_tutorial_id else R.raw.onboard_sdk_id_capture_tutorial_passport)
            )
            // With isPlaying true and Int.MAX_VALUE iterations, the animation keeps looping for as
            // long as the screen is shown.
            val progress by animateLottieCompositionAsState(
                composition,
                isPlaying = true,
                iterations = Int.MAX_VALUE
            )
            val modifier2 = Modifier.wrapContentSize().align(Alignment.Center)
            // Passing progress as a lambda defers reading the animated state to drawing, so each
            // animation frame does not recompose the whole screen.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = modifier2,
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val textAlign = TextAlign.Center
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
                textAlign = textAlign,
                style = IncodeTheme.Typography.body().copy(color = IncodeTheme.Color.textColor())
            )
            Spacer(Modifier.height(38.dp))
            // Tapping only emits ContinueFromTutorial. Moving on to scanning is up to whoever
            // handles onEvent.
            IncodeButton(
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
            )
        }
        Spacer(Modifier.weight(0.4f))
        IncodeFooter(null)
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
@Preview(showBackground = true)
@Suppress("unused")
private fun PreviewCaptureIntroScreen() {
    // The preview covers only the ID branch, with no-op callbacks.
    CaptureTutorialScreen(
        onEvent = {},
        onBack = {},
        idType = IdScan.IdType.ID
    )
}
