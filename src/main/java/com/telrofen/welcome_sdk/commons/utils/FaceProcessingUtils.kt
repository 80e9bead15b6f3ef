package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face

/** Face processing helpers of the selfie screens. */
object FaceProcessingUtils {

    /** One frame given to face detection, and what the detection found in it. */
    class DetectionData(@JvmField val bitmap: Bitmap) {
        @JvmField var detectedFaces: List<Face> = emptyList()
        @JvmField var face: Face? = null
        @JvmField var faceLandmarksState: FaceLandmarksState? = null
        @JvmField var detectionResultState: FaceProcessingState? = null
    }

    /** What the selfie detection makes of a frame. */
    enum class FaceProcessingState {
        EMPTY, NOT_READY, NO_FACE, FACE_NOT_IN_CONSTRAINT, GET_READY, FACE_ROTATED_LEFT, FACE_ROTATED_RIGHT,
        FACE_TILTED_LEFT, FACE_TILTED_RIGHT, NO_LANDMARKS, LENSES_DETECTED, FACE_MASK_DETECTED, EYES_CLOSED,
        BLURRED_CROP, LIGHT_TOO_DARK, FACE_DETECTED, FACE_PROCESSING_STARTED, FACE_PROCESSING_OK,
        FACE_PROCESSING_FAILED, FACE_PROCESSING_ERROR
    }

    /** The landmarks found on a face; recognition needs both eyes, the nose tip and both mouth corners. */
    class FaceLandmarksState(@JvmField val face: Face) {
        fun recognitionLandmarksDetected(): Boolean =
            listOf(face.rightEye, face.leftEye, face.noseTip, face.rightMouthCorner, face.leftMouthCorner).all { it != null }
    }

    /** The pose and box of the detected face, sent with the selfie. */
    @JvmStatic
    fun getDetectionMetadata(data: DetectionData): Map<String, Float> {
        val face = data.face ?: data.detectedFaces.firstOrNull() ?: return emptyMap()
        return mapOf("yaw" to face.yaw, "roll" to face.roll, "pitch" to face.pitch,
            "faceWidth" to face.rect.width.toFloat() / data.bitmap.width, "faceHeight" to face.rect.height.toFloat() / data.bitmap.height)
    }
}
