package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Delayed transitions that stay off while a screen reader is on, so its focus isn't moved by animations. */
object TransitionManagerUtils {
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, accessibilityActive: Boolean) {
        if (!accessibilityActive) {
            TransitionManager.beginDelayedTransition(sceneRoot)
        }
    }
}
