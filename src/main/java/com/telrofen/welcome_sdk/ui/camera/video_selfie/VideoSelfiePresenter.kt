package com.telrofen.welcome_sdk.ui.camera.video_selfie

import javax.inject.Inject

/** Presenter of the video selfie screen; the recording itself needs a device recorder, which the build lacks. */
class VideoSelfiePresenter @Inject constructor(
    private val view: VideoSelfieContract.View,
) : VideoSelfieContract.Presenter {

    override fun onDestroy() = Unit
}
