/*
 * Draws a rounded dialog button that takes its colors and label style from the legacy theme. While
 * it is held, the background switches to the pressed color. The label font shrinks until the text
 * fits the button's width. The button and the color choice share one interaction source, and text
 * layout results feed back into a remembered style that recomposes the label.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

@Composable
fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The same source is passed to Button below, so its press events drive isPressed; remember
    // keeps it across recompositions.
    val interactionSourceButton = remember { MutableInteractionSource() }
    val isPressed by interactionSourceButton.collectIsPressedAsState()

    val secondaryButtonColors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed) IncodeLegacyTheme.Color.pressedButtonBackground() else IncodeLegacyTheme.Color.buttonBackground(),
        disabledContainerColor = IncodeLegacyTheme.Color.disabledButtonBackground(),
    )
    val secondaryButtonTextStyle = IncodeLegacyTheme.Typography.buttonText()
    // The theme style is only the starting value, so a shrunken size survives recomposition and is
    // not reset to it.
    var buttonTextStyle by remember { mutableStateOf(secondaryButtonTextStyle) }
    var isButtonTextFilled by remember { mutableStateOf(false) }
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = secondaryButtonColors,
        interactionSource = interactionSourceButton,
    ) {
        Text(
            text = text,
            modifier = Modifier,
            onTextLayout = { textLayoutResult ->
                // Shrink the font by 10% each time the text overflows
                if (textLayoutResult.didOverflowWidth) {
                    // For example, a 16sp label that overflows becomes 14.4sp, then 12.96sp on the
                    // next layout pass, and so on until it fits.
                    buttonTextStyle = buttonTextStyle.copy(fontSize = buttonTextStyle.fontSize * 0.9)
                } else {
                    isButtonTextFilled = true
                }
            },
            style = buttonTextStyle,
        )
    }
}

@Preview
@Composable
private fun PreviewIncodeButtonPrimary() {
    // The preview uses an empty label, so it shows the button's shape and colors without any text.
    IncodeDialogButtonPrimary(text = "", enabled = true, onClick = {})
}
