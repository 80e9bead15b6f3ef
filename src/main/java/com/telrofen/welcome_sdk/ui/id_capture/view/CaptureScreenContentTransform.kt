package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object CaptureScreenContentTransform : (AnimatedContentTransitionScope<SuggestionBoxModel>) -> ContentTransform {
    // Content enters and leaves with a short slide of a tenth of its size, combined with a fade
    override fun invoke(scope: AnimatedContentTransitionScope<SuggestionBoxModel>): ContentTransform {
        return ContentTransform(
            slideInVertically { -it / 10 }.plus(fadeIn()),
            slideOutVertically { -it / 10 }.plus(fadeOut()),
            0.0f,
            null
        )
    }
}
