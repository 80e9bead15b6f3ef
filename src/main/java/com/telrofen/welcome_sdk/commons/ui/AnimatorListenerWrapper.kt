package com.telrofen.welcome_sdk.commons.ui

import android.animation.Animator

// No-op listener; subclasses override only the callbacks they need.
abstract class AnimatorListenerWrapper : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
