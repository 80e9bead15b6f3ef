/*
 * Shows a full-screen prompt saying camera access must be turned on in system settings, with a
 * warning icon, a title, a subtitle and one action button. The screen keeps no state of its own.
 * Its only output is the button click, which it passes to the caller as
 * OnOpenSystemSettingsClicked through onEventOutside, so the caller decides what happens next.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * The preview passes a no-op callback so the screen can render without a host handling events.
 */
@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
    PermissionOpenSettingsScreen(
        onEventOutside = {}
    )
}

@Composable
fun PermissionOpenSettingsScreen(
    onEventOutside: (PermissionOnboardingEvent) -> Unit,
) {
    // The background is applied before padding, so the color fills the whole screen, including the
    // 40dp margin and the system-bar insets added inside it.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.backgroundColor())
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weighted spacers keep the content vertically centered with the button at the bottom
        Spacer(modifier = Modifier.weight(1f))

        // The empty contentDescription marks the icon as decorative, so accessibility services
        // skip it and rely on the title text.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )

        Text(
            text = stringResource(R.string.onboard_sdk_permission_open_setting_camera_title),
            modifier = Modifier.padding(top = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.titleStyle(),
        )

        // The vertical padding adds 28dp above and below the subtitle, keeping it clear of both
        // the title and the lower spacer.
        Text(
            text = stringResource(R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            modifier = Modifier.padding(vertical = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.bodyStyle()
        )

        Spacer(modifier = Modifier.weight(1f))

        // Clicking the button only reports the event, and opening settings is left to whoever
        // supplies onEventOutside.
        IncodeButton(
            text = stringResource(R.string.onboard_sdk_permission_open_setting_action),
            onClick = {
                onEventOutside(PermissionOnboardingEvent.OnOpenSystemSettingsClicked)
            }
        )
    }
}
