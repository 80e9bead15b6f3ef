/*
 * Supplies an application-scoped Observable of IdCaptureKitAndroid by wrapping the kit provider in
 * a dagger Lazy and passing it to IdDetectorModule.providesIdCaptureKitObservable. get() delegates
 * to get_2(), which wraps the stored provider with DoubleCheck.lazy and calls the static
 * providesIdCaptureKitObservable, which null-checks the module's result. Because the kit arrives
 * as a Lazy, building the Observable does not by itself ask the provider for a kit; the first
 * get() on that Lazy does, and DoubleCheck memoises that value. Two static counters, shared by
 * every instance, are stepped mod 128 in each method, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Factory {
    private static int checkDigitState = 0;
    private static int dispatchState = 1;
    private final IdDetectorModule module;
    /**
     * Wrapped into a new DoubleCheck on each get_2 call, so each Observable built holds its own
     * memoised kit reference.
     */
    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(
      IdDetectorModule module,
      Provider<IdCaptureKitAndroid> provider) {
        this.module = module;
        this.idCaptureKitAndroidLazyProvider = provider;
    }

    /**
     * With checkDigitState at its initial 0, i is 79, which is odd, so the ternary gives '=' and
     * the first branch is skipped. Then i2 is 79 + 67 = 146, which is even, so 'T' is chosen and
     * the Observable is returned, leaving checkDigitState at 18.
     */
    public final Observable<IdCaptureKitAndroid> get_2() {
        int i = checkDigitState + 79;
        dispatchState = i % 128;
        if ((i % 2 == 0 ? '3' : '=') != '=') {
            providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
            throw null;
        }
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        int i2 = dispatchState + 67;
        checkDigitState = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 6 : 'T') == 'T') {
            return providesIdCaptureKitObservable;
        }
        throw null;
    }

    /**
     * Stores only the module and the kit provider; nothing is resolved until get() runs.
     */
    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
      IdDetectorModule module,
      Provider<IdCaptureKitAndroid> provider) {
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory idDetectorModule_ProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(module, provider);
        int i = checkDigitState + 99;
        dispatchState = i % 128;
        if ((i % 2 == 0 ? 'H' : 'b') == 'b') {
            return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
        }
        try {
            int i2 = 68 / 0;
            return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Static so it can be invoked without a factory; checkNotNullFromProvides raises a
     * NullPointerException if the module returns null.
     */
    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(
      IdDetectorModule module,
      Lazy<IdCaptureKitAndroid> lazy) {
        int i = checkDigitState + 107;
        dispatchState = i % 128;
        int i2 = i % 2;
        Observable<IdCaptureKitAndroid> observable = Preconditions.checkNotNullFromProvides(module.providesIdCaptureKitObservable(lazy));
        int i3 = checkDigitState + 103;
        dispatchState = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

    /**
     * Provider entry point used by Dagger; it delegates to get_2() and returns the Observable as
     * Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = dispatchState + 115;
        checkDigitState = i % 128;
        int i2 = i % 2;
        Observable<IdCaptureKitAndroid> observable = get_2();
        int i3 = dispatchState + 109;
        checkDigitState = i3 % 128;
        if (i3 % 2 == 0) {
            return observable;
        }
        throw null;
    }
}
