package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The square crop around a face that recognition and liveness look at: centred between the eyes and the mouth,
 * as wide as the face's box plus [padding] (a fraction of it) on each side. A crop that leaves the frame has no
 * rect; with [createBitmap] the cropped bitmap is made too.
 */
class MagicCrop(
    landmarksState: FaceProcessingUtils.FaceLandmarksState?,
    bitmap: Bitmap,
    createBitmap: Boolean,
    padding: Float,
) {
    val cropRect: Rect?
    var croppedBitmap: Bitmap? = null
        private set

    init {
        val face = landmarksState?.face
        cropRect = if (face?.leftEye == null || face.rightEye == null || face.leftMouthCorner == null || face.rightMouthCorner == null) {
            null
        } else {
            val centerX = (face.leftEye.x + face.rightEye.x + face.leftMouthCorner.x + face.rightMouthCorner.x) / 4
            val centerY = (face.leftEye.y + face.rightEye.y + face.leftMouthCorner.y + face.rightMouthCorner.y) / 4
            val half = maxOf(face.rect.width, face.rect.height) * (1 + 2 * padding) / 2
            Rect((centerX - half).toInt(), (centerY - half).toInt(), (centerX + half).toInt(), (centerY + half).toInt())
                .takeIf { it.left >= 0 && it.top >= 0 && it.right <= bitmap.width && it.bottom <= bitmap.height && !it.isEmpty }
        }
        if (createBitmap && cropRect != null) {
            croppedBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
        }
    }

    fun release() {
        croppedBitmap?.recycle()
        croppedBitmap = null
    }

    companion object {
        /** 0: the face state the crop gives: detected when the crop lies in the frame. */
        @JvmStatic
        fun invokeMember(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any = when (first + second) {
            0 -> if ((args[0] as MagicCrop).cropRect != null) FaceProcessingUtils.FaceProcessingState.FACE_DETECTED
                else FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT
            else -> throw IllegalArgumentException("dispatch case " + (first + second))
        }
    }
}
