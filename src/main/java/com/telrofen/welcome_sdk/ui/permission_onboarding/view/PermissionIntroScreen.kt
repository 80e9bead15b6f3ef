package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/** First step of the camera-permission onboarding: says the camera is needed, then goes on. */
@Composable
fun PermissionIntroScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.backgroundPrimary)
            .safeDrawingPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(horizontal = 46.dp),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.onboard_sdk_permission_camera_rationale_title),
            style = IncodeTheme.Typography.title,
        )
        Spacer(modifier = Modifier.weight(1f))
        IncodeButton(
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = { onEvent(PermissionOnboardingEvent.OnContinueClicked) },
            text = stringResource(id = R.string.onboard_sdk_btn_continue),
        )
    }
}
