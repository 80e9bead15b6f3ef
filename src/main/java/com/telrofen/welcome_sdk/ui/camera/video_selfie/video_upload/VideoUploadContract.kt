package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult

interface VideoUploadContract {
    interface View {
        /** The upload is over (or given up); the video selfie goes on with [success]. */
        fun startNextStep(success: Boolean)
        fun showError(sendErrorEvent: Boolean = true)
        fun showNetworkError()
    }

    interface Presenter {
        fun uploadVideo()
        fun onDestroy()
        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }
}
