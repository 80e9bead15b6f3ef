/*
 * Draws a full-width header bar with a centered logo and a close button at the right end, and
 * reports taps on that button through the caller's onClick. The caller's modifier comes first in
 * the chain, and the width, padding and height are added after it.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Padding is applied before height, so the 40dp height is the inner content area and the whole
    // bar is 40 + 8 + 8 = 56dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 8.dp)
            .height(40.dp)
    ) {
        // The logo is centered on the whole bar rather than on the space left of the button, so it
        // stays in the middle of the screen.
        Image(
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center)
                .semantics {
                    // The logo is decorative and hidden from accessibility services
                    invisibleToUser()
                },
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        // The whole 34dp box takes the tap, not just the icon, and CenterEnd places it inside the
        // 22dp side padding.
        Box(modifier = Modifier
            .size(34.dp)
            .align(Alignment.CenterEnd)
            .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The theme tint replaces the drawable's own colors.
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_close_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(IncodeTheme.Color.closeButtonTint()))
        }
    }
}

@Preview
@Composable
private fun PreviewIncodeModuleHeader() {
    // Uses a no-op callback because the preview only shows the layout.
    IncodeModuleHeader(onClick = {})
}
