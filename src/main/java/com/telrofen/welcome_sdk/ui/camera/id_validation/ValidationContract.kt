package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.graphics.Bitmap
import android.hardware.Camera
import androidx.transition.Transition
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

interface ValidationContract {
    interface View : BaseValidationContract.View {
        @Throws(Exception::class)
        fun evaluateFrameForIdealCaptureEnvironmentTest(nFrames: Int): IdealEnvironmentTestResult
        fun flashPreview(captureImage: Bitmap?)
        fun getCamera(): Camera?
        fun getCameraType(): CameraPreviewType
        fun getDocumentType(): DocumentType
        fun hideFeedback()
        fun isDelayedOnboardingSupported(): Boolean
        fun onDetectionResult(state: FaceProcessingUtils.FaceProcessingState?)
        fun onReviewContinueClicked()
        fun onUploadStarted(phase: ValidationPhase)
        fun removePreview()
        fun scanAgainBack()
        fun scanAgainDocument()
        fun scanAgainFront()
        fun scanAgainPassport()
        fun setCameraUIVisibility(isVisible: Boolean)
        fun setCameraUIVisibility(isVisible: Boolean, listener: Transition.TransitionListener?)
        fun setContentView()
        fun setShutterButtonVisible(visible: Boolean)
        fun setUploadProgress(progress: Int)
        fun showCaptureHint()
        fun showFeedback(feedback: ValidationFeedback)
        fun showNoNetworkSnackbar()
        fun showReviewActivity(documentType: DocumentType)
    }

    interface Presenter : BasePresenter {
        fun getIdealCaptureEnvironmentTestSingle(): io.reactivex.Single<Int>
        fun onIdealCaptureEnvironmentFound()
        fun saveRoundedImage(imagesDirectory: java.io.File, documentType: DocumentType, roundedImage: Bitmap)
        fun waitUntilRoundedImageSaved()
        fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?)
    }
}
