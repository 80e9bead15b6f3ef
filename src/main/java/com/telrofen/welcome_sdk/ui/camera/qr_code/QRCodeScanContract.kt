package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.graphics.Bitmap

interface QRCodeScanContract {
    interface View {
        /** The code's text was sent to the onboarding session. */
        fun onQrCodeAdded()
        fun showError()
    }

    interface Presenter {
        /** Looks for a barcode in one camera frame and sends the text of the first one found. */
        fun processFrame(frame: Bitmap)
        fun onDestroy()
    }
}
