/*
 * Sets up the DM Sans font families and the Material 3 Typography for SDK text. Only bodyLarge
 * uses DM Sans regular; titleLarge and labelSmall use the platform default family, and the
 * Typography slots not named here keep their Material 3 defaults.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.telrofen.welcome_sdk.R

// Regular DM Sans family used by the SDK's text styles.
val DmSansFontFamily: FontFamily = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))

/**
 * Bold DM Sans, registered under FontWeight.Bold so a bold request matches this single font file.
 */
private val DmSansBoldFontFamily: FontFamily = FontFamily(Font(R.font.dm_sans_bold, FontWeight.Bold))

/**
 * Line heights run about 1.5 times the font size, for example 24sp over 16sp for bodyLarge and
 * 16sp over 11sp for labelSmall.
 */
private val IncodeTypography: Typography = Typography(
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = DmSansFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    ),
    labelSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )
)
