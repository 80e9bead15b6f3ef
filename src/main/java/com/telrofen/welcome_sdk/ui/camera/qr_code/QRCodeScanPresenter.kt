package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class QRCodeScanPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val barcodeDetector: BarcodeDetector,
    private val view: QRCodeScanContract.View
) : QRCodeScanContract.Presenter {

    private val disposables = CompositeDisposable()

    // Frames are ignored while a code found earlier is being sent.
    private var sending = false

    override fun processFrame(frame: Bitmap) {
        if (sending) return
        val barcodes = barcodeDetector.detect(Frame.Builder().setBitmap(frame).build())
        val text = (0 until barcodes.size()).map { barcodes.valueAt(it).rawValue }.firstOrNull { !it.isNullOrEmpty() } ?: return
        onQrCodeFound(text)
    }

    fun onQrCodeFound(text: String) {
        sending = true
        disposables.add(
            repository.addQrCodeText(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onQrCodeAdded() }, {
                    Timber.e(it)
                    sending = false
                    view.showError()
                })
        )
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
