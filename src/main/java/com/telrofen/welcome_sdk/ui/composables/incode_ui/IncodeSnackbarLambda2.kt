/*
 * Holds fixed text styling and, when invoked inside a RowScope, renders that text as an underlined
 * Material 3 Text.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

internal class IncodeSnackbarLambda2(
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight,
    private val fontFamily: FontFamily
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Color, size, weight and family are passed as direct arguments, which Text applies over
        // the style, so the TextStyle adds only the underline.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }
}
