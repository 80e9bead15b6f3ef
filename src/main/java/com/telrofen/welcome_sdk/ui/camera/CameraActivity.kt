package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager

/** Base of the camera screens: the interview's video streaming, injected into each of them, and the camera's preview. */
abstract class CameraActivity : BaseActivity() {

    @JvmField
    var videoStreamingManager: VideoStreamingManager? = null

    /** The preview the screen shows; its frames are the photos taken. None while no camera runs. */
    @JvmField
    var cameraPreview: CameraPreview? = null

    companion object {
        /** The legacy camera the preview runs on, while one is open. */
        @JvmField
        var camera: Camera? = null
    }
}
