package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager

/** Base of the camera screens: the interview's video streaming, injected into each of them. */
abstract class CameraActivity : BaseActivity() {

    @JvmField
    var videoStreamingManager: VideoStreamingManager? = null
}
