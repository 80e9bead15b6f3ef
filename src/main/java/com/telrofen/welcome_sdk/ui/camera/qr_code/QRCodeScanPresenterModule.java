/*
 * Dagger module that holds the QR scan screen's view, passed in through the constructor, and
 * supplies it to the object graph so the QR scan presenter can receive it as a dependency.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.Provides;

@dagger.Module
public class QRCodeScanPresenterModule {
    private static int expiryCheckDigit = 1;
    private static int displayHint;
    private final QRCodeScanContract.View mView;

    public QRCodeScanPresenterModule(QRCodeScanContract.View view) {
        mView = view;
    }

    @Provides
    QRCodeScanContract.View provideQRCodeScanView() {
        int i = expiryCheckDigit + 117;
        displayHint = i % 128;
        boolean z = i % 2 == 0;
        QRCodeScanContract.View view = mView;
        if (z) {
            return view;
        }
        int i2 = 73 / 0;
        return view;
    }
}
