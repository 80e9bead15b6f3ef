package com.telrofen.welcome_sdk.ui.camera.selfie

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.camera.CameraContract
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import io.reactivex.Observable

interface SelfieContract {
    interface View : CameraContract.View {
        fun getContext(): Context
        fun getCameraPreview(): CameraPreview
        fun isVoiceOverActive(): Boolean
        fun showInfo(textId: Int)
        fun showNoNetworkMessage()
        fun onInternetUnavailable()
        fun setShutterButtonVisible(visible: Boolean)
        fun enteredManualCaptureMode()
        fun onFaceScanFailed(error: Throwable)
        fun onMaskCheckComplete(hasMask: Boolean, croppedSelfiePath: String, fullFrameSelfiePath: String)
        fun onSelfieCaptureComplete(croppedSelfiePath: String, fullFrameSelfiePath: String)
        fun onEnrollError(error: Throwable?)
        fun onEnrollComplete(
            spoofConfidence: Double, isSpoofAttempt: Boolean, croppedSelfiePath: String, fullFrameSelfiePath: String,
            errorCode: Int, error: Throwable?,
        )
        fun onLoginComplete(
            faceMatch: Boolean, spoofAttempt: Boolean, hasFaceMask: Boolean?, croppedSelfiePath: String,
            fullFrameSelfiePath: String, result: FaceLoginResult,
        )
    }

    interface Presenter : BasePresenter {
        fun prepare()
        fun setIntent(intent: Intent)
        fun setMode(mode: SelfieScan.Mode?)
        @Deprecated("")
        fun setFaceRecognitionMode(recognitionMode: SelfieScan.FaceRecognitionMode?)
        fun setLivenessDetectionMode(detectionMode: SelfieScan.LivenessDetectionMode?)
        fun setFaceAuthMode(authMode: SelfieScan.FaceAuthMode?)
        fun setAllowFaceAuthModeFallback(allowFallback: Boolean)
        fun setCustomerUUID(uuid: String?)
        fun setFacePositionConstraint(constraint: FacePositionConstraint?)
        fun setMinFaceWidth(width: Float)
        fun setAutoCaptureEnabled(enabled: Boolean)
        fun setAutoCaptureTimeout(timeout: Int)
        fun setCaptureAttempts(attempts: Int)
        fun isAutoCaptureEnabled(): Boolean
        fun isManualCaptureMode(): Boolean
        fun getProcessingText(): Int
        fun getDetectionData(): FaceProcessingUtils.DetectionData?
        fun getSelfieDetectionResultNoConstraints(bitmap: Bitmap): FaceProcessingUtils.DetectionData
        fun checkDeviceEnvironmentInCaptureOnlyMode()
        fun saveUnsafeEnvironmentResult(result: Int)
        fun processPreviewFrame(observable: Observable<Bitmap>, runnable: Runnable): Observable<Any>
        fun startFaceDetection(setCountDown: Boolean)
        fun stopFaceDetection()
        fun takePicture()
        fun onIdealCaptureEnvironmentFound()
        fun onDetectionError(throwable: Throwable)
        fun onPause()
        fun skipProcessingFrame(): Boolean
        fun publishResult(selfieScanResult: SelfieScanResult)
    }
}
