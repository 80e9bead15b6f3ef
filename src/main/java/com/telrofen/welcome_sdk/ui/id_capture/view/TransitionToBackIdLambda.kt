/*
 * Float supplier bound to one LottieAnimationState; each invoke passes that state to
 * access$TransitionToBackId$lambda$15$lambda$13 and returns its result.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal class TransitionToBackIdLambda(
    private val composition: com.airbnb.lottie.compose.LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = lookupValue()

    private fun lookupValue(): Float = `access$TransitionToBackId$lambda$15$lambda$13`(composition)
}
