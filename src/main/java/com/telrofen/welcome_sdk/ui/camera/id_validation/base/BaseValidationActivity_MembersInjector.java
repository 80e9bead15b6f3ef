/*
 * Fills the injectable fields of a BaseValidationActivity from two providers given at
 * construction. injectMembers sets the video streaming manager through the camera activity's own
 * injector first, then the presenter, taking one value from each provider per call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseValidationActivity_MembersInjector implements MembersInjector<BaseValidationActivity> {
    /**
     * Supplies the field declared on the camera activity superclass;
     * CameraActivity_MembersInjector writes that value, not this class.
     */
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    private final Provider<BaseValidationPresenter> mBaseValidationPresenterProvider;

    public BaseValidationActivity_MembersInjector(
            Provider<VideoStreamingManager> videoStreamingManagerProvider,
            Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
        this.videoStreamingManagerProvider = videoStreamingManagerProvider;
        this.mBaseValidationPresenterProvider = mBaseValidationPresenterProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<BaseValidationActivity> create(
            Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<BaseValidationPresenter> mBaseValidationPresenterProvider) {
        return new BaseValidationActivity_MembersInjector(videoStreamingManagerProvider, mBaseValidationPresenterProvider);
    }

    /**
     * Writes the field directly, so the field must stay non-private and reachable from this
     * package; it can be called on its own without any providers.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity.mBaseValidationPresenter")
    public static void injectMBaseValidationPresenter(BaseValidationActivity instance,
                                                      BaseValidationPresenter mBaseValidationPresenter) {
        instance.mBaseValidationPresenter = mBaseValidationPresenter;
    }

    @Override
    public final void injectMembers(BaseValidationActivity instance) {
        // The superclass field is set before the subclass presenter field.
        CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
        injectMBaseValidationPresenter(instance, mBaseValidationPresenterProvider.get());
    }
}
