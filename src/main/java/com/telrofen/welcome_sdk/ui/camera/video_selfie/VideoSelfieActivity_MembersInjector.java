/*
 * Supplies a VideoSelfieActivity with its presenter. create wraps a provider in a new injector.
 * Each injectMembers call pulls one presenter from that provider and hands it to injectPresenter,
 * which writes it into the activity's presenter field. Two static counters, shared by every
 * instance, are advanced modulo 128 around each step, and their parity selects the branch that
 * runs. The field write itself does not depend on them.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoSelfieActivity_MembersInjector implements MembersInjector {
    // Counters driven by the control-flow obfuscation arithmetic in each method.
    private static int stateA;
    private static int stateB = 1;
    /**
     * Queried again on every injectMembers call, so each injection receives whatever the provider
     * returns at that moment.
     */
    private final Provider<VideoSelfiePresenter> presenterProvider;

    public VideoSelfieActivity_MembersInjector(Provider<VideoSelfiePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<VideoSelfieActivity> create(Provider<VideoSelfiePresenter> provider) {
        VideoSelfieActivity_MembersInjector videoSelfieActivity_MembersInjector = new VideoSelfieActivity_MembersInjector(provider);
        // On a first call, with stateB still 1, the sum is 110. stateA becomes 110, and the even
        // sum leads to the plain return at the end.
        int i = stateB + 109;
        stateA = i % 128;
        if ((i % 2 != 0 ? (char) 0 : (char) 1) != 1) {
            try {
                int i2 = 30 / 0;
                return videoSelfieActivity_MembersInjector;
            } catch (Throwable th) {
                throw th;
            }
        }
        return videoSelfieActivity_MembersInjector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity.presenter")
    public static void injectPresenter(VideoSelfieActivity videoSelfieActivity, VideoSelfiePresenter videoSelfiePresenter) {
        int i = stateA;
        int i2 = i + 59;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // The activity's presenter field is assigned directly, so it must be accessible from this
        // package.
        videoSelfieActivity.presenter = videoSelfiePresenter;
        int i4 = i + 117;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = stateB + 11;
        stateA = i % 128;
        int i2 = i % 2;
        // The untyped argument is cast first, so anything other than a VideoSelfieActivity fails
        // with ClassCastException before any field is set.
        injectMembers((VideoSelfieActivity) obj);
        int i3 = stateB + 27;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void injectMembers(VideoSelfieActivity videoSelfieActivity) {
        // Both counters stay within 0..127 because each update takes a non-negative sum modulo
        // 128.
        int i = stateA + 75;
        stateB = i % 128;
        int i2 = i % 2;
        injectPresenter(videoSelfieActivity, this.presenterProvider.get());
        int i3 = stateB + 3;
        stateA = i3 % 128;
        if ((i3 % 2 != 0 ? '.' : 'S') != 'S') {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
