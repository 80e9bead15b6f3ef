package com.telrofen.welcome_sdk.data

import android.graphics.PointF
import com.google.gson.Gson
import com.telrofen.recogkitandroid.Face as KitFace
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import java.util.LinkedList

/** The selfie step's log of the frames it judged, with the thresholds and modes it ran with; sent as JSON. */
data class SelfieScanFrameLogs(
    val startTime: Long,
    val endTime: Long,
    val mode: String,
    val recognitionMode: String,
    val livenessMode: String,
    val faceAuthMode: String,
    val frameWidth: Int,
    val frameHeight: Int,
    val cameraAccessGranted: Boolean?,
    val thresholds: Thresholds,
    val frames: LinkedList<FramesData>,
) {
    fun toJson(): String = Gson().toJson(this)

    data class Thresholds(
        val facePositionConstraint: FacePositionConstraint?,
        val headAngle: Float,
        val brightness: Float,
        val blur: Float,
        val lensesCheck: Boolean,
        val maskCheck: Boolean,
        val eyesCheck: Boolean,
        val cropPadding: Float,
    )

    data class FramesData(
        val time: Long,
        val brightness: Float?,
        val sharpness: Float?,
        val success: Boolean?,
        val state: String,
        val faces: List<Face>,
    ) {
        data class Face(
            val yaw: Float,
            val roll: Float,
            val pitch: Float,
            val rect: KitFace.Rect,
            val landmarks: Landmarks,
            val attributes: FaceAttributes?,
            val rejected: Boolean,
        ) {
            data class Landmarks(
                val rightEye: PointF?,
                val leftEye: PointF?,
                val noseTip: PointF?,
                val rightMouthCorner: PointF?,
                val leftMouthCorner: PointF?,
            )
        }
    }
}
