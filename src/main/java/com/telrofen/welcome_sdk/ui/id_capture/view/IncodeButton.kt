package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/** The SDK's primary button: full width, rounded, the theme's accent colour. */
@Composable
fun IncodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 22.dp).height(54.dp),
        enabled = enabled,
        shape = RoundedCornerShape(27.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = IncodeTheme.Color.blue,
            contentColor = IncodeTheme.Color.white,
            disabledContainerColor = IncodeTheme.Color.lightGray,
            disabledContentColor = IncodeTheme.Color.white,
        ),
    ) {
        Text(text = text, style = IncodeTheme.Typography.label)
    }
}

/** The SDK's logo at the bottom of a screen; [logo] replaces the default one. */
@Composable
fun IncodeFooter(@DrawableRes logo: Int? = null) {
    Image(
        painter = painterResource(logo ?: R.drawable.onboard_sdk_incode_logo),
        contentDescription = null,
        modifier = Modifier.height(20.dp),
    )
}
