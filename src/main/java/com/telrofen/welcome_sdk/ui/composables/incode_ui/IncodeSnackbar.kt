/*
 * Renders a themed Material 3 snackbar with a warning icon, one line of message text and an
 * optional action button. Colors, text sizes, font weights and font families are read from SDK
 * resources, so styling changes are made there rather than here. The caller decides when the
 * snackbar is shown and supplies the click handler, and a private preview renders it with the
 * no-network strings.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

@Composable
fun IncodeSnackbar(actionLabel: String?, onClick: () -> Unit, text: String) {
    val backgroundColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val contentTextColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // dimensionResource yields a Dp; its raw number is reused as sp, so a 16dp resource becomes
    // 16sp text that also follows the user's font scale.
    val contentTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // FontWeight only accepts values from 1 to 1000, so an integer resource outside that range
    // throws during composition.
    val contentFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight)
    )
    val contentFontFamily = FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily))
    val actionTextColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight)
    )
    val actionFontFamily = FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily))
    val shape = RectangleShape

    // The action slot is always passed, but with a null actionLabel it emits nothing, leaving the
    // snackbar without a button.
    Snackbar(
        action = {
            if (actionLabel != null) {
                Row(
                    modifier = Modifier.height(88.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every tap on the button calls the caller's onClick; the snackbar does not
                    // dismiss itself.
                    Button(onClick = { onClick() }) {
                        Text(
                            text = actionLabel,
                            color = actionTextColor,
                            fontSize = actionTextSize,
                            fontWeight = actionFontWeight,
                            fontFamily = actionFontFamily
                        )
                    }
                    // Short labels get extra trailing space
                    if (actionLabel.length <= 14) {
                        // For example, "Retry" (5 characters) gets the 32dp gap, while a
                        // 15-character label gets none, leaving that width to the button.
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = shape,
        containerColor = backgroundColor
    ) {
        // This row and the action row share the 88dp height, so the icon, the message and the
        // button line up on the same vertical center.
        Row(
            modifier = Modifier.height(88.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description always uses the no-network warning string, whatever message
            // is passed in text.
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_snackbar_icon_warn),
                contentDescription = stringResource(
                    id = R.string.onboard_sdk_no_network_snackbar_warning_icon_content_description
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            // With one line and ellipsis, a long message is cut off with "…" and never wraps to
            // grow the snackbar.
            Text(
                text = text,
                color = contentTextColor,
                fontSize = contentTextSize,
                fontWeight = contentFontWeight,
                fontFamily = contentFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Preview only, with an empty click handler and the no-network action and message strings.
 */
@Composable
@Preview
private fun PreviewIncodeSnackbar() {
    IncodeSnackbar(
        actionLabel = stringResource(R.string.onboard_sdk_no_network_snackbar_action_text),
        onClick = {},
        text = stringResource(R.string.onboard_sdk_no_network_snackbar_content_text)
    )
}
