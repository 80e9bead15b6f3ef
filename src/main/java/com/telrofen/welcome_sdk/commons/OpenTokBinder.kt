package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture

/** Streams a capture screen's camera to the session's video call. The video-call SDK is no part of this build, so no session starts and nothing is streamed. */
class OpenTokBinder {
    enum class OpenTokSessionInitResult { Initialized, Rejected }

    private var videoCapture: CameraXVideoCapture? = null

    fun isConnected(): Boolean = videoCapture != null

    fun initializeSession(): OpenTokSessionInitResult = OpenTokSessionInitResult.Rejected

    fun bindVideoCapture(frameProvider: CameraXVideoCapture, microphoneEnabled: Boolean) {
        videoCapture = frameProvider
    }
}
