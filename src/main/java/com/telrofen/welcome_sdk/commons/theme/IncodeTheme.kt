/*
 * Defines a fixed light Material 3 theme for the SDK's Compose screens, along with the named
 * colours and text styles those screens use directly. IncodeComposeTheme wraps its content in
 * MaterialTheme using a private colour scheme and typography, both built from the nested Color and
 * Typography objects, and sets the host Activity's status bar. Many Color and Typography members
 * are aliases of the same few base values, offered as both properties and functions.
 * Color.background maps a numeric case to a colour's packed value.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Typography as M3Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.R

object IncodeTheme {

    /**
     * Only three Material slots are overridden; every other slot keeps the Material default. All
     * three are copies of Typography.body, so they keep its white colour, and Material Text drawn
     * with them is white unless a colour is passed.
     */
    private val typography = M3Typography(
        titleLarge = Typography.body.copy(fontSize = 20.sp),
        bodyLarge = Typography.body,
        labelSmall = Typography.body.copy(fontSize = 12.sp)
    )

    /**
     * Slots not named here take lightColorScheme defaults; primary is black, which also becomes
     * the status bar colour below.
     */
    private val colorScheme = lightColorScheme(
        primary = Color.black,
        secondary = Color.black,
        tertiary = Color.black,
        onSurface = Color.black,
        surfaceVariant = Color.white
    )

    @Composable
    fun IncodeComposeTheme(
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        // Layout previews run in edit mode, where the view's context is not an Activity, so the
        // cast below is skipped there.
        if (!view.isInEditMode) {
            // Status bar takes the theme colour and keeps light icons
            SideEffect {
                // Requires the view's context to be the Activity itself; a wrapped context would
                // fail this cast.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }

    object Color {
        val white = ComposeColor(0xFFFFFFFF)
        /**
         * The Long constructor reads 0xAARRGGBB with alpha first, so the leading 0x59 here and
         * 0x80 in white50 set the partial opacity the name suffix describes, with 0x80 of 255
         * being about 50 percent.
         */
        val white35 = ComposeColor(0x59FFFFFF)
        val white50 = ComposeColor(0x80FFFFFF)
        val transparentWhite = ComposeColor(0x00FFFFFF)
        val white70 = ComposeColor(0xB3FFFFFF)
        val white90 = ComposeColor(0xE6FFFFFF)
        val blue = ComposeColor(0xFF007AFF)
        val lightBlue = ComposeColor(0xFF00B2FD)
        val darkGray = ComposeColor(0xFF2B2B2B)
        val gray80 = ComposeColor(0xCC414141)
        val lightGray = ComposeColor(0xFFD9D9D9)
        val gray20 = ComposeColor(0x33969696)
        val nearBlack60 = ComposeColor(0x991B1C17)
        val navy = ComposeColor(0xFF20273D)
        val navy60 = ComposeColor(0x9920273D)
        val charcoal = ComposeColor(0xFF464444)
        val silver = ComposeColor(0xFFC9C9C9)
        val mediumGray = ComposeColor(0xFFBCBCBC)
        val paleGray = ComposeColor(0xFFD8D8D8)
        val navy7 = ComposeColor(0x1221273B)
        val navy5 = ComposeColor(0x0D21273B)
        val red = ComposeColor(0xFFEF0909)
        val black = ComposeColor(0xFF000000)
        val nearBlack = ComposeColor(0xFF171717)
        val black60 = ComposeColor(0x99000000)
        val nearBlack90 = ComposeColor(0xE51A1A1A)
        val black50 = ComposeColor(0x80000000)
        val green = ComposeColor(0xFF0CD5A2)

        /**
         * From here on, the members are aliases that return base colours, so changing, for
         * example, navy recolours the close button, text, buttons and hint titles together.
         */
        fun closeButtonTint() = navy
        fun backgroundColor() = white
        val backgroundPrimary = white
        val BG = black
        val background = white
        val text = navy
        val shadow = black50
        val border = lightGray
        val accent = blue
        fun textColor() = navy

        // ID capture screen
        val onboard_sdk_selfie = blue
        val onboard_sdk_box_stroke_color_enabled = lightGray
        val progressBar = blue
        val progressTrack = lightGray
        fun previewFrameOverlayColor() = nearBlack90
        val incodePrimary = blue
        val modalSubtitle = navy60
        val secondaryText = white70
        fun counterBackgroundColor() = black60
        val hintBorderStart = blue
        val hintBorderEnd = lightBlue
        val hintBackground = white90
        val hintSubtitleText = navy60
        fun buttonTextColor() = navy
        fun subtitleColor() = navy60

        /** The colours as the obfuscated screens ask for them: case 1 is the background, case 3 the capture frame's overlay, case 4 a help tip's title, as packed values. */
        fun background(args: Array<Any?>, x: Int, y: Int, z: Int): Any? = when (x + y) {
            // The case is chosen by x + y, so x = 0 and y = 1 return white's packed bits as a
            // Long, while a sum such as 2 returns null. The value is Compose's internal ULong
            // encoding reinterpreted as a Long, not a plain ARGB int.
            1 -> background.value.toLong()
            3 -> black60.value.toLong()
            4 -> navy.value.toLong()
            else -> null
        }
    }

    object Typography {
        /**
         * Each family holds a single font, so heading's SemiBold request is resolved against the
         * lone Bold font rather than a SemiBold file.
         */
        private val regularFontFamily = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))
        private val boldFontFamily = FontFamily(Font(R.font.dm_sans_bold, FontWeight.Bold))

        val heading = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = boldFontFamily
        )
        /**
         * copy keeps heading's white colour, bold family and weight; only the size changes.
         */
        val headingSmall = heading.copy(fontSize = 22.sp)
        val body = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = regularFontFamily
        )
        val bodyLarge = body.copy(fontSize = 18.sp)
        /**
         * Copying bodyLarge and restoring 16sp leaves bodyMedium identical to body in size,
         * weight, family and colour.
         */
        val bodyMedium = bodyLarge.copy(fontSize = 16.sp)
        val caption = TextStyle.Default.copy(
            color = Color.gray80,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = regularFontFamily
        )
        val label = TextStyle.Default.copy(
            color = Color.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = regularFontFamily
        )

        val title = heading.copy(color = Color.navy)
        /**
         * This style switches caption's gray to navy and enlarges it from 11sp to 14sp, keeping
         * Medium weight.
         */
        val captions2 = caption.copy(color = Color.navy, fontSize = 14.sp)
        fun titleStyle() = heading.copy(color = Color.navy)
        fun bodyStyle() = body.copy(color = Color.navy60)
        fun title() = title
        fun body() = body

        // ID capture screen
        val subtitle = body.copy(fontSize = 14.sp)
        val alert = body.copy(fontWeight = FontWeight.SemiBold)
        /**
         * This copy sets white again, which heading already has, so the result equals heading.
         */
        fun counterTextStyle() = heading.copy(color = Color.white)
        val hintTitle = heading.copy(color = Color.navy)
        val hintSubtitle = body.copy(fontSize = 14.sp)
        /**
         * Inherits heading's white colour, so instruction text is white at 20sp unless a caller
         * overrides it.
         */
        fun getInstructionTextStyle() = heading.copy(fontSize = 20.sp)
        fun subtitleStyle() = body.copy(fontSize = 14.sp)
    }

}
