package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraActivity

/** Scans a QR code with the camera and sends its text to the onboarding session; closes once it is sent. */
class QRCodeScanActivity : CameraActivity(), QRCodeScanContract.View {

    override val screenName = ScreenName.QR_CODE_SCAN
    override val module = Modules.QR_SCAN

    lateinit var qrCodeScanPresenter: QRCodeScanPresenter

    /** The back camera; each frame it streams goes to the presenter. */
    lateinit var camera: IncodeCamera<Unit>

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_qr_scan)
        DaggerQRCodeScanComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .qRCodeScanPresenterModule(QRCodeScanPresenterModule(this))
            .build()
            .inject(this)
        val frames = FrameAnalyzerWrapper<Unit>(null).apply { setOnFrameCallback { qrCodeScanPresenter.processFrame(it) } }
        camera = IncodeCamera(this, this, findViewById(R.id.qrPreview), frames)
        camera.startCamera(IncodeCamera.Config())
    }

    override fun safeOnDestroy() {
        qrCodeScanPresenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun onQrCodeAdded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError() {
        findViewById<TextView>(R.id.qrScanHint).setText(R.string.onboard_sdk_qr_scan_failed)
    }
}
