package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import com.telrofen.camera.IncodeCameraState

/** The camera's analyzed frames as the video call's source: keeps the last frame passed. */
class CameraXVideoCapture(val camera: IncodeCameraState.Initialized, val format: Int) {
    var lastFrame: Bitmap? = null
        private set

    fun passFrame(frame: Bitmap) {
        lastFrame = frame
    }
}
