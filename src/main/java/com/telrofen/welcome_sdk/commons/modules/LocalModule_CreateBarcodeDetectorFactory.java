/*
 * A Dagger factory for LocalModule.createBarcodeDetector. create stores the module and an
 * Application provider. get hands off to getInstance, which fetches the Application and calls the
 * static createBarcodeDetector; that method rejects a null module result through
 * Preconditions.checkNotNullFromProvides. The factory keeps no instance and builds a new detector
 * on each call, and static counters stepped modulo 128 choose the branches.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_CreateBarcodeDetectorFactory implements Factory {
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * This provider is queried again on every getInstance call, so the factory does not keep the
     * Application.
     */
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_CreateBarcodeDetectorFactory localModule_CreateBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(localModule, provider);
        // On a first call counter is 0, so i is 1, which is odd, and the new factory is returned.
        int i = (counter + 1) % 128;
        nextCounter = i;
        if (!(i % 2 == 0)) {
            return localModule_CreateBarcodeDetectorFactory;
        }
        throw null;
    }

    public static BarcodeDetector createBarcodeDetector(LocalModule localModule, Application application) {
        int i = (counter + 37) % 128;
        nextCounter = i;
        boolean z = false;
        if (i % 2 == 0) {
            z = true;
        }
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null detector.
        BarcodeDetector barcodeDetector = Preconditions.checkNotNullFromProvides(localModule.createBarcodeDetector(application));
        if (!z) {
            int i2 = (nextCounter + 111) % 128;
            counter = i2;
            if (i2 % 2 == 0) {
                return barcodeDetector;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = (counter + 111) % 128;
        nextCounter = i;
        boolean z = true;
        if (i % 2 == 0) {
            z = false;
        }
        if (z) {
            BarcodeDetector barcodeDetector = getInstance();
            int i2 = (nextCounter + 81) % 128;
            counter = i2;
            int i3 = i2 % 2;
            return barcodeDetector;
        }
        getInstance();
        throw null;
    }

    /**
     * On a first call i is 45, so z is true. In createBarcodeDetector, counter + 37 gives 37, and
     * (37 + 111) % 128 gives 20, so the detector is returned.
     */
    public final BarcodeDetector getInstance() {
        int i = (counter + 45) % 128;
        nextCounter = i;
        boolean z = false;
        if (i % 2 != 0) {
            z = true;
        }
        if (z) {
            return createBarcodeDetector(this.module, this.applicationProvider.get());
        }
        createBarcodeDetector(this.module, this.applicationProvider.get());
        throw null;
    }
}
