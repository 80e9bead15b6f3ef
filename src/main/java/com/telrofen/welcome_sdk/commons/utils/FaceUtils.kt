package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.Face

/** Face helpers of the selfie step. */
object FaceUtils {

    /** The landmarks found on [face]. */
    @JvmStatic
    fun getLandmarkState(face: Face): FaceProcessingUtils.FaceLandmarksState = FaceProcessingUtils.FaceLandmarksState(face)
}
