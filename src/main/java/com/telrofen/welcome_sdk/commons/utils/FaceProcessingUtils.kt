package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap

/** Face processing helpers of the selfie screens. */
object FaceProcessingUtils {

    /** One frame given to face detection. */
    class DetectionData(val bitmap: Bitmap)
}
