package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.painter.Painter

/** One page of the id capture help carousel: a tip's picture, its title and its text. */
internal data class HelpCarouselItem(
    val drawable: Painter,
    val label: String,
    val description: String,
)
