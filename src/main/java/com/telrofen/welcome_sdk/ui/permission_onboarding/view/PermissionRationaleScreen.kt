/*
 * Shows the camera-permission rationale screen: a warning image, a title, a blurred mock
 * permission dialog with a magnifying loupe over it, and two actions. The mock dialog's two
 * callbacks write the loupe circle and the dialog coordinates into one remembered MutableState.
 * MockedPermissionLoupe reads that same state and draws a magnified, circle-clipped copy of the
 * dialog once the state reports ready. User choices leave the screen only as
 * PermissionOnboardingEvent values passed to onEvent.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * The confirm button sends OnAcceptRationaleClicked and the text button sends OnQuitClicked; the
 * screen emits no other events.
 */
@Composable
fun PermissionRationaleScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // The background comes before safeDrawingPadding, so the colour fills the area behind system
    // bars while the content stays inside the insets.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.backgroundPrimary)
            .safeDrawingPadding()
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState(),
                enabled = true,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier.padding(top = 26.dp),
        )
        Text(
            modifier = Modifier.padding(start = 46.dp, top = 28.dp, end = 46.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.onboard_sdk_permission_camera_rationale_title),
            style = IncodeTheme.Typography.title,
        )
        // Remembered so the coordinates survive recomposition; it starts from a default
        // MockDialogLayoutDirections and is filled in as the dialog reports positions.
        val alertRect = remember { mutableStateOf(MockDialogLayoutDirections()) }
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 46.dp, end = 46.dp, top = 42.dp, bottom = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Each callback replaces one field through copy and keeps the other, then assigns a
            // new value, which makes everything reading alertRect recompose.
            MockedPermissionDialog(
                Modifier
                    .blur(radius = 4.dp),
                onLupeMoved = {
                    alertRect.value = alertRect.value.copy(circleCoordinates = it)
                },
                onLupeZoomChanged = {
                    alertRect.value = alertRect.value.copy(alertCoordinates = it)
                },
            )

            // Declared after the dialog in the same Box, so it draws on top. It gets the state
            // object rather than its value, so the shape lambda reads the newest coordinates.
            MockedPermissionLoupe(alertRect)
        }
        // The weighted spacer takes the leftover height, pushing the two buttons toward the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        IncodeButton(
            onClick = { onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked) },
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_confirm),
        )
        TextButton(
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = {
                onEvent(PermissionOnboardingEvent.OnQuitClicked)
            },
            colors = ButtonDefaults.textButtonColors(),
        ) {
            Text(
                text = stringResource(id = defaultStringIdForModuleType(mutableListOf())),
                style = IncodeTheme.Typography.captions2,
            )
        }
    }
}

// Draws the dialog again, magnified and clipped to the circle the loupe currently covers.
@Composable
private fun MockedPermissionLoupe(coordinates: MutableState<MockDialogLayoutDirections>) {
    // Nothing is drawn until the state reports ready, so the loupe never clips to the default
    // coordinates.
    if (coordinates.value.isReady()) {
        MockedPermissionDialog(
            Modifier
                .graphicsLayer {
                    shadowElevation = 8.dp.toPx()
                    // Offset(x, y) is the top-left corner of the circle's bounding square, not its
                    // centre. For example, x=10, y=20 and radius=30 give a square from (10,20) to
                    // (70,80), centred at (40,50).
                    shape = GenericShape { _, _ ->
                        val circle = coordinates.value.circleCoordinates
                        addArc(
                            Rect(
                                Offset(circle.x, circle.y),
                                Size(circle.radius * 2f, circle.radius * 2f),
                            ),
                            0f,
                            360f,
                        )
                    }
                    // The clipped circle is scaled together with its content, so a radius of 30 px
                    // shows as 36 px.
                    scaleX = 1.2f
                    scaleY = 1.2f
                    // Without clip the shape would only shape the shadow, and the whole dialog
                    // would show unclipped.
                    clip = true
                },
        )
    }
}

/**
 * Preview with a no-op event handler, so the clicks do nothing.
 */
@Preview
@Composable
private fun PreviewPermissionRationaleContent() {
    PermissionRationaleScreen {}
}
