package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

@Composable
fun CaptureScreenContent(
    state: State<CaptureUiState>,
    events: (IdCaptureUiEvent) -> Unit,
    previewView: View
) {
    val uiState = state.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
    ) {
        CameraPreviewWithOverlay(previewView, uiState, events)

        if (uiState.transitionToBackIdShown) {
            TransitionToBackIdDialog()
        }

        uiState.infoModel?.let {
            InfoSnackbar(
                title = stringResource(id = it.titleResId),
                subtitle = it.subtitleResId?.let { id -> stringResource(id = id) },
                icon = it.iconResId
            )
        }

        // The animation label is stored encrypted and decoded at runtime
        val suggestionLabelHolder = arrayOfNulls<Any>(1)
        decryptString(632, 19, '\uECD0', suggestionLabelHolder)
        AnimatedContent(
            targetState = state.value.suggestionBoxModel,
            transitionSpec = {
                fadeIn(tween(200)) togetherWith fadeOut(tween(1000))
            },
            label = (suggestionLabelHolder[0] as String).intern()
        ) { suggestionBoxModel ->
            if (suggestionBoxModel !== null) {
                SuggestionBox(suggestionBoxModel)
            }
        }

        uiState.analyzingDocumentModel?.let {
            AnalyzingDocumentDialog(it)
        }

        uiState.bottomButton?.let {
            CaptureButton(
                data = it,
                isEnabled = uiState.bottomButtonEnabled,
                events = events
            )
        }

        if (uiState.showHelpButton) {
            val onHelpClicked: () -> Unit = remember(events) {
                { events.invoke(IdCaptureUiEvent.HelpClicked) }
            }

            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(14.dp)
                    .size(46.dp)
                    .clickable(onClick = onHelpClicked)
                    .padding(8.dp)
                    .clip(CircleShape),
                painter = painterResource(id = R.drawable.onboard_sdk_question_mark),
                contentDescription = null
            )
        }

        val helpLabelHolder = arrayOfNulls<Any>(1)
        decryptString(632, 19, '\uECD0', helpLabelHolder)
        AnimatedContent(
            targetState = state.value.showHelpDialog,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            label = (helpLabelHolder[0] as String).intern()
        ) { showHelpDialog ->
            if (showHelpDialog) {
                val onHelpClosed: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpClosed) }
                }
                val onHelpContinue: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpContinueClicked) }
                }
                val onHelpSkip: () -> Unit = remember(events) {
                    { events.invoke(IdCaptureUiEvent.HelpSkipClicked) }
                }
                HelpScreen(onHelpClosed, onHelpContinue, onHelpSkip)
            }
        }

        if (uiState.showLoader) {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(0.4f)
                    .align(Alignment.Center),
                color = IncodeTheme.Color.onboard_sdk_selfie,
                trackColor = IncodeTheme.Color.onboard_sdk_box_stroke_color_enabled
            )
        }
    }
}
