/*
 * Dagger factory that builds a new QR scan presenter on each request. It keeps providers for the
 * repository, the barcode detector and the view rather than the objects themselves. getPresenter,
 * reached through get, pulls one value from each provider and passes them to newInstance, which
 * calls the presenter's constructor. create and newInstance are static so generated component code
 * can make the factory or a presenter directly.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QRCodeScanPresenter_Factory implements Factory {
    private static int displayHint;
    private static int cancelState = 1;
    /**
     * Each of the three providers is read once per getPresenter call. Whether presenters share a
     * repository, detector or view therefore depends on how those providers are scoped.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BarcodeDetector> barcodeDetectorProvider;
    private final Provider<QRCodeScanContract.View> viewProvider;

    public QRCodeScanPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<BarcodeDetector> provider2, Provider<QRCodeScanContract.View> provider3) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.barcodeDetectorProvider = provider2;
        this.viewProvider = provider3;
    }

    public static QRCodeScanPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<BarcodeDetector> provider2, Provider<QRCodeScanContract.View> provider3) {
        QRCodeScanPresenter_Factory qRCodeScanPresenter_Factory = new QRCodeScanPresenter_Factory(provider, provider2, provider3);
        int i = cancelState + 39;
        displayHint = i % 128;
        int i2 = i % 2;
        return qRCodeScanPresenter_Factory;
    }

    public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
        QRCodeScanPresenter qRCodeScanPresenter = new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
        int i = cancelState + 37;
        displayHint = i % 128;
        boolean z = i % 2 == 0;
        if (z) {
            return qRCodeScanPresenter;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = cancelState + 91;
        displayHint = i % 128;
        boolean z = i % 2 == 0;
        QRCodeScanPresenter presenter = getPresenter();
        if (z) {
            return presenter;
        }
        throw null;
    }

    public final QRCodeScanPresenter getPresenter() {
        int i = displayHint + 83;
        cancelState = i % 128;
        int i2 = i % 2;
        // Arguments are fetched in constructor order: repository, barcode detector, view. If any
        // provider throws, no presenter is built.
        QRCodeScanPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.barcodeDetectorProvider.get(), this.viewProvider.get());
        int i3 = cancelState + 79;
        displayHint = i3 % 128;
        int i4 = i3 % 2;
        return newInstance;
    }
}
