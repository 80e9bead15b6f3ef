package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.L
import androidx.compose.animation.P
import androidx.compose.animation.d_2
import androidx.compose.animation.h_2
import androidx.compose.animation.v
import androidx.compose.animation.x

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object CaptureScreenContentTransform : (d_2<SuggestionBoxModel>) -> h_2 {
    // Content enters and leaves with a short slide of a tenth of its size, combined with a fade
    override fun invoke(scope: d_2<SuggestionBoxModel>): h_2 {
        return h_2(
            L { -it / 10 }.b(v()),
            P { -it / 10 }.c(x()),
            0.0f,
            null
        )
    }
}
