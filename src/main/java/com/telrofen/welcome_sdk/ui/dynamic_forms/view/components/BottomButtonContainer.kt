package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton

/** The bottom of a question's page: its Continue button, enabled once the question has an answer. */
@Composable
internal fun BottomButtonContainer(
    showNextButton: Boolean,
    showBackButton: Boolean,
    primaryButtonEnabled: Boolean,
    onNextClicked: () -> Unit,
) {
    if (showNextButton) {
        IncodeButton(
            modifier = Modifier.padding(vertical = 16.dp),
            onClick = onNextClicked,
            text = stringResource(R.string.onboard_sdk_btn_continue),
            enabled = primaryButtonEnabled,
        )
    }
}
