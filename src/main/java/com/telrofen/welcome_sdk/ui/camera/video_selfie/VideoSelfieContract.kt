package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback

interface VideoSelfieContract {
    interface View : BaseView {
        /** Tells the user what a scan step found wrong. */
        fun showFeedback(feedback: ValidationFeedback)
    }

    interface Presenter : BasePresenter
}
