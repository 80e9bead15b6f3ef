/*
 * Builds VideoSelfiePresenter instances from a provided view. get calls getPresenter, which
 * fetches a view from viewProvider and passes it to newInstance, the one place the presenter
 * constructor is called. A new presenter is created on every call, and nothing is stored between
 * calls. Two static counters, common to all instances, are advanced modulo 128 around each step,
 * and their parity decides the branch.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VideoSelfiePresenter_Factory implements Factory {
    // Counters driven by the control-flow obfuscation arithmetic in each method.
    private static int stateA = 1;
    private static int stateB;
    /**
     * Asked for a view each time a presenter is built, so every presenter gets whatever view the
     * provider returns at that moment.
     */
    private final Provider<VideoSelfieContract.View> viewProvider;

    public VideoSelfiePresenter_Factory(Provider<VideoSelfieContract.View> provider) {
        this.viewProvider = provider;
    }

    public static VideoSelfiePresenter_Factory create(Provider<VideoSelfieContract.View> provider) {
        VideoSelfiePresenter_Factory videoSelfiePresenter_Factory = new VideoSelfiePresenter_Factory(provider);
        // Both counters stay within 0..127 because each update takes a non-negative sum modulo
        // 128. On a first call, with stateB at 0, stateA becomes 73.
        int i = stateB + 73;
        stateA = i % 128;
        int i2 = i % 2;
        return videoSelfiePresenter_Factory;
    }

    public static VideoSelfiePresenter newInstance(VideoSelfieContract.View view) {
        // The presenter is constructed before the counters move, so the returned object does not
        // depend on them.
        VideoSelfiePresenter videoSelfiePresenter = new VideoSelfiePresenter(view);
        int i = stateA + 69;
        stateB = i % 128;
        if ((i % 2 != 0 ? 'P' : 'V') != 'V') {
            try {
                int i2 = 68 / 0;
                return videoSelfiePresenter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return videoSelfiePresenter;
    }

    @Override
    public final Object get() {
        int i = stateB + 21;
        stateA = i % 128;
        if ((i % 2 == 0 ? ',' : 28) == 28) {
            VideoSelfiePresenter presenter = getPresenter();
            int i2 = stateA + 33;
            stateB = i2 % 128;
            if ((i2 % 2 != 0 ? '<' : '%') == '%') {
                return presenter;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            getPresenter();
            try {
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    public final VideoSelfiePresenter getPresenter() {
        int i = stateB + 41;
        stateA = i % 128;
        int i2 = i % 2;
        // The view is fetched before the presenter exists, so if the provider throws, no presenter
        // is created.
        VideoSelfiePresenter newInstance = newInstance(this.viewProvider.get());
        int i3 = stateA + 51;
        stateB = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 0 : 'O') == 'O') {
            return newInstance;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
