/*
 * Produces the VideoSelfieContract.View that VideoSelfiePresenterModule exposes. get delegates to
 * getVideoSelfieView, which passes the held module to the static provideVideoSelfieView. That
 * method asks the module for the view and rejects a null result. Nothing is cached here, so each
 * get call asks the module again. Two static counters, shared across all instances, are stepped
 * modulo 128 in every method, and their parity picks the branch taken.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory implements Factory {
    // Counters driven by the control-flow obfuscation arithmetic in each method.
    private static int stateA;
    private static int stateB = 1;
    /**
     * Held for the factory's lifetime, so every lookup goes through this one module instance.
     */
    private final VideoSelfiePresenterModule module;

    public VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        this.module = videoSelfiePresenterModule;
    }

    public static VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory videoSelfiePresenterModule_ProvideVideoSelfieViewFactory = new VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(videoSelfiePresenterModule);
        int i = stateA + 99;
        stateB = i % 128;
        int i2 = i % 2;
        return videoSelfiePresenterModule_ProvideVideoSelfieViewFactory;
    }

    public static VideoSelfieContract.View provideVideoSelfieView(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        int i = stateB + 31;
        stateA = i % 128;
        // On a first call, with stateB at 1, i is 32. stateA becomes 32, and c is '/', which leads
        // into the return branch below.
        char c = i % 2 == 0 ? '/' : '8';
        // checkNotNullFromProvides throws if the module returns null, so no null view leaves this
        // method.
        VideoSelfieContract.View videoSelfieView = Preconditions.checkNotNullFromProvides(videoSelfiePresenterModule.provideVideoSelfieView());
        if (c != '8') {
            int i2 = stateB + 11;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return videoSelfieView;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Object get() {
        int i = stateA + 69;
        stateB = i % 128;
        if ((i % 2 == 0 ? 'L' : 0) != 'L') {
            // An odd sum returns the view produced by getVideoSelfieView, which is the same object
            // the module supplied.
            return getVideoSelfieView();
        }
        getVideoSelfieView();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final VideoSelfieContract.View getVideoSelfieView() {
        // Counter updates here and in provideVideoSelfieView both read stateB, so the order of
        // calls across factories shifts which parity each one sees.
        int i = stateB + 93;
        stateA = i % 128;
        if ((i % 2 != 0 ? (char) 0 : '3') == '3') {
            VideoSelfieContract.View provideVideoSelfieView = provideVideoSelfieView(this.module);
            int i2 = stateB + 91;
            stateA = i2 % 128;
            if ((i2 % 2 != 0 ? '\f' : '>') == '>') {
                return provideVideoSelfieView;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        provideVideoSelfieView(this.module);
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
