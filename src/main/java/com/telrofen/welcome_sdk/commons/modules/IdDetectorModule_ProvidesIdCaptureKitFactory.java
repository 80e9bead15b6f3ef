/*
 * Builds the application-scoped IdCaptureKitAndroid for dependency injection by taking an
 * Application and a SharedPreferences from their providers and handing both to
 * IdDetectorModule.providesIdCaptureKit. get() delegates to get_2(), which resolves both providers
 * on every call and passes the values to the static providesIdCaptureKit, where the module's
 * result is null-checked. The two static counters are shared by every instance and by create().
 * Each method adds a fixed step to one counter, stores the sum mod 128 in the other, and several
 * methods branch on that sum's parity.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Factory {
    /**
     * Starts at 1 and is then rewritten mod 128, so it stays in 0..127; it is static, so every
     * factory instance advances the same value.
     */
    private static int dispatchState = 1;
    private static int overlayState = 0;
    private final Provider<Application> applicationProvider;
    private final IdDetectorModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public IdDetectorModule_ProvidesIdCaptureKitFactory(
      IdDetectorModule module,
      Provider<Application> provider,
      Provider<SharedPreferences> provider2) {
        this.module = module;
        this.applicationProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    /**
     * The factory keeps no instance of its own, so every call asks both providers again and builds
     * through the module anew.
     */
    public final IdCaptureKitAndroid get_2() {
        // With the initial overlayState of 0, i is 95, which is odd, so the first call takes the
        // returning branch and leaves overlayState at (95 + 109) % 128 = 76.
        int i = overlayState + 95;
        dispatchState = i % 128;
        if (!(i % 2 == 0)) {
            IdCaptureKitAndroid idCaptureKit = providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
            int i2 = dispatchState + 109;
            overlayState = i2 % 128;
            int i3 = i2 % 2;
            return idCaptureKit;
        }
        providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        throw null;
    }

    /**
     * Only stores the module and both providers, resolving nothing, so providers may be wired
     * before their own dependencies are ready.
     */
    public static IdDetectorModule_ProvidesIdCaptureKitFactory create(
      IdDetectorModule module,
      Provider<Application> provider,
      Provider<SharedPreferences> provider2) {
        IdDetectorModule_ProvidesIdCaptureKitFactory factory = new IdDetectorModule_ProvidesIdCaptureKitFactory(module, provider, provider2);
        int i = overlayState + 19;
        dispatchState = i % 128;
        int i2 = i % 2;
        return factory;
    }

    public static IdCaptureKitAndroid providesIdCaptureKit(
      IdDetectorModule module,
      Application application,
      SharedPreferences sharedPreferences) {
        int i = overlayState + 61;
        dispatchState = i % 128;
        int i2 = i % 2;
        IdCaptureKitAndroid idCaptureKit = Preconditions.checkNotNullFromProvides(module.providesIdCaptureKit(application, sharedPreferences));
        int i3 = dispatchState + 7;
        overlayState = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 20 : '2') != 20) {
            return idCaptureKit;
        }
        try {
            int i4 = 7 / 0;
            return idCaptureKit;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Untyped Provider entry point that Dagger calls; it returns whatever get_2() builds, typed as
     * Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = overlayState + 21;
        dispatchState = i % 128;
        int i2 = i % 2;
        IdCaptureKitAndroid idCaptureKit = get_2();
        int i3 = overlayState + 69;
        dispatchState = i3 % 128;
        if ((i3 % 2 == 0 ? '3' : 20) == 20) {
            return idCaptureKit;
        }
        try {
            int i4 = 11 / 0;
            return idCaptureKit;
        } catch (Throwable th) {
            throw th;
        }
    }
}
