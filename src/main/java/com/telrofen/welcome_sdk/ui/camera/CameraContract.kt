package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.ui.BaseView

interface CameraContract {
    interface View : BaseView {
        fun onDetectionResult(state: FaceProcessingUtils.FaceProcessingState)
    }
}
