/*
 * Wraps the QR scan presenter module in a Dagger Factory so the graph can ask it for the scan
 * view. A call to get goes through getView, which passes the stored module to the static
 * provideQRCodeScanView. That static method asks the module for its view and sends the result
 * through Dagger's not-null check for provider results. The static create and
 * provideQRCodeScanView let generated component code build the factory or fetch the view without
 * holding an instance.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Factory {
    private static int expiryCheckDigit;
    private static int displayHint = 1;
    /**
     * Every view request goes back to this module, so the factory keeps no view of its own and
     * returns whatever the module was built with.
     */
    private final QRCodeScanPresenterModule module;

    public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule qRCodeScanPresenterModule) {
        module = qRCodeScanPresenterModule;
    }

    public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(QRCodeScanPresenterModule module) {
        QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory = new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(module);
        int i = expiryCheckDigit + 15;
        displayHint = i % 128;
        int i2 = i % 2;
        return qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory;
    }

    public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule module) {
        int i = expiryCheckDigit + 73;
        displayHint = i % 128;
        boolean z = i % 2 == 0;
        // checkNotNullFromProvides turns a null from the module into an immediate failure here,
        // because a @Provides method without @Nullable must not yield null.
        QRCodeScanContract.View view = Preconditions.checkNotNullFromProvides(module.provideQRCodeScanView());
        if (!z) {
            int i2 = displayHint + 101;
            expiryCheckDigit = i2 % 128;
            int i3 = i2 % 2;
            return view;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = displayHint + 103;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        QRCodeScanContract.View view = getView();
        int i3 = expiryCheckDigit + 115;
        displayHint = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    public final QRCodeScanContract.View getView() {
        int i = displayHint + 89;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        QRCodeScanContract.View provideQRCodeScanView = provideQRCodeScanView(module);
        int i3 = displayHint + 89;
        expiryCheckDigit = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (!z) {
            return provideQRCodeScanView;
        }
        throw null;
    }
}
