package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Where the face's box must lie, as fractions of the frame's width and height. */
data class FacePositionConstraint(val minX: Float, val minY: Float, val maxX: Float, val maxY: Float)
