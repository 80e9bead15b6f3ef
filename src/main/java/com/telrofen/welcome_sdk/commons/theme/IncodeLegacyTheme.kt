/*
 * Defines a fixed palette, text styles backed by font resources, and a Material 3 wrapper for
 * Compose screens. Color holds raw values plus functions that map UI roles onto them. In
 * Typography, each sized style is a copy of a base style that sets the darkBlue color, a weight
 * and a font family. The private typography and the public colorScheme feed MaterialTheme inside
 * the IncodeLegacyTheme composable, which also paints the status bar from colorScheme.primary.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.WindowCompat
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor

object IncodeLegacyTheme {
    object Color {
        @JvmStatic
        val white = ComposeColor(0xFFFFFFFF)

        private val whiteAlpha50 = ComposeColor(0x80FFFFFF)

        @JvmStatic
        val blue = ComposeColor(0xFF00B2FD)

        private val royalBlue = ComposeColor(0xFF2266D8)

        private val purple = ComposeColor(0xFF6758F3)

        private val darkPurple = ComposeColor(0xFF2F2D51)

        @JvmStatic
        val darkBlue = ComposeColor(0xFF20263D)

        @JvmStatic
        val black = ComposeColor(0xFF000000)

        private val blackAlpha50 = ComposeColor(0x80000000)

        private val overlay = ComposeColor(0x80000000)

        private val scrim = ComposeColor(0x80000000)

        private val paleBlue = ComposeColor(0xFFDFE3FA)

        @JvmStatic
        val gray = ComposeColor(0xFF636670)

        @JvmStatic
        val mediumGray = ComposeColor(0xFF979797)

        @JvmStatic
        val lightGray = ComposeColor(0xFFBCBCBC)

        @JvmStatic
        val extraLightGray = ComposeColor(0xFFE9E9EB)

        private val offWhite = ComposeColor(0xFFF9FAFF)

        @JvmStatic
        val red = ComposeColor(0xFFFF5C6F)

        private val orange = ComposeColor(0xFFF3AB3C)

        @JvmStatic
        val green = ComposeColor(0xFF0CD5A2)

        private val greenAlpha50 = ComposeColor(0x800CD5A2)

        /**
         * Role functions return palette entries rather than colors of their own, so changing an
         * entry changes every role mapped to it; border() and borderColor() return different
         * grays.
         */
        fun background() = white
        fun border() = lightGray
        fun borderColor() = extraLightGray
        fun buttonBackground() = blue
        fun pressedButtonBackground() = royalBlue
        fun disabledButtonBackground() = lightGray
        fun icon() = darkBlue
        fun inputBackground() = offWhite
        fun inputBorder() = paleBlue
        fun secondaryText() = gray
        fun subtitleText() = mediumGray
        fun textField() = mediumGray
        fun error() = red
    }

    object Typography {

        /**
         * Each family holds one font file at one weight, and each base style below pairs a family
         * with that same weight.
         */
        private val circularStdBook = FontFamily(
            Font(com.telrofen.welcome_sdk.R.font.circular_std_book, FontWeight.Normal),
        )

        private val circularStdBold = FontFamily(
            Font(com.telrofen.welcome_sdk.R.font.circular_std_bold, FontWeight.Bold),
        )

        /**
         * Every sized style below copies a base and changes only fontSize, so it keeps that base's
         * darkBlue color and font family; for example, regular14 is circularStdBook at Normal
         * weight and 14.sp.
         */
        private val regular = TextStyle.Default.copy(
            color = Color.darkBlue,
            fontWeight = FontWeight.Normal,
            fontFamily = circularStdBook,
        )

        private val bold = TextStyle.Default.copy(
            color = Color.darkBlue,
            fontWeight = FontWeight.Bold,
            fontFamily = circularStdBold,
        )

        private val boldSecondary = TextStyle.Default.copy(
            color = Color.darkBlue,
            fontWeight = FontWeight.Bold,
            fontFamily = circularStdBold,
        )

        private val boldTertiary = TextStyle.Default.copy(
            color = Color.darkBlue,
            fontWeight = FontWeight.Bold,
            fontFamily = circularStdBold,
        )

        @JvmStatic
        val bold36 = bold.copy(fontSize = 36.sp)

        @JvmStatic
        val bold25 = bold.copy(fontSize = 25.sp)

        @JvmStatic
        val regular18 = regular.copy(fontSize = 18.sp)

        @JvmStatic
        val regular14 = regular.copy(fontSize = 14.sp)

        private val bold40 = bold.copy(fontSize = 40.sp)

        @JvmStatic
        val regular20 = regular.copy(fontSize = 20.sp)

        private val regular15 = regular.copy(fontSize = 15.sp)

        private val regular20Secondary = regular.copy(fontSize = 20.sp)

        @JvmStatic
        val regular16 = regular.copy(fontSize = 16.sp)

        @JvmStatic
        val regular13 = regular.copy(fontSize = 13.sp)

        @JvmStatic
        val regular11 = regular.copy(fontSize = 11.sp)

        @JvmStatic
        val bold16 = bold.copy(fontSize = 16.sp)

        private val regular12 = regular.copy(fontSize = 12.sp)

        @JvmStatic
        val bold20 = bold.copy(fontSize = 20.sp)

        private val bold18 = bold.copy(fontSize = 18.sp)

        @JvmStatic
        val bold16Secondary = bold.copy(fontSize = 16.sp)

        private val bold12 = bold.copy(fontSize = 12.sp)
        fun title() = bold25
        fun subtitle() = regular16
        fun body() = regular16
        fun caption() = regular13
        fun input() = regular18
        fun inputText() = regular16
        /**
         * copy builds a new TextStyle on each call, replacing only the darkBlue color with white
         * and keeping bold16's 16.sp size and bold font.
         */
        fun buttonText() = bold16.copy(color = Color.white)
        fun h3() = bold20
        fun labelRegular() = regular14

        /** The reflective form of the styles' getters: first + second names the style (0: subtitle). */
        fun subtitle(args: Array<Any>, first: Int, second: Int, hash: Int): Any = when (first + second) {
            // For example, first = 3 and second = -3 sum to 0 and return subtitle(), which is
            // regular16; args and hash never affect the result, and any other sum throws with that
            // sum in the message.
            0 -> subtitle()
            else -> throw IllegalArgumentException("dispatch case ${first + second}")
        }
    }

    /**
     * Maps Material 3 slots onto the custom styles; slots left unnamed keep Material's defaults,
     * and headlineMedium and titleLarge share bold25.
     */
    private val typography = androidx.compose.material3.Typography(
        headlineLarge = Typography.bold36,
        headlineMedium = Typography.bold25,
        headlineSmall = Typography.regular18,
        titleLarge = Typography.bold25,
        titleMedium = Typography.regular18,
        titleSmall = Typography.regular14,
        bodyLarge = Typography.regular16,
        bodyMedium = Typography.regular13,
        bodySmall = Typography.regular11,
        labelLarge = Typography.regular16,
        labelMedium = Typography.regular13,
        labelSmall = Typography.regular11,
    )

    /**
     * Only five roles are set here, and lightColorScheme fills every other role with its light
     * defaults; primary being black also decides the status bar color below.
     */
    @JvmStatic
    val colorScheme: ColorScheme = lightColorScheme(
        primary = Color.black,
        secondary = Color.black,
        tertiary = Color.black,
        onSurface = Color.black,
        surfaceVariant = Color.white,
    )

    @Composable
    fun IncodeLegacyTheme(
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        // Status bar styling needs a real Activity window, which layout previews don't have.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the window settings are
            // reapplied whenever this theme recomposes.
            SideEffect {
                // Requires the view's context to be an Activity itself; a wrapped context would
                // make this cast throw ClassCastException.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()

                // false asks for light status bar icons, which stay readable on the black bar set
                // just above.
                WindowCompat.getInsetsController(
                    window,
                    view,
                ).isAppearanceLightStatusBars = false
            }
        }

        // MaterialTheme provides colorScheme and typography to content through composition locals,
        // so MaterialTheme.typography inside content resolves to the mapping above.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content,
        )
    }
}
