/*
 * Completes an RxJava Completable when an Android animation ends, so callers can chain work after
 * it.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator

import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper

import io.reactivex.CompletableEmitter

internal class FaceMatchEndAnimationListener(private val emitter: CompletableEmitter) :
    AnimatorListenerWrapper() {

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls this after a cancel, so completion still fires.
        emitter.onComplete()
    }
}
