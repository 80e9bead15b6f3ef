package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects VideoSelfieActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerVideoSelfieComponent {
  private DaggerVideoSelfieComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VideoSelfiePresenterModule videoSelfiePresenterModule;

    private Builder() {
    }

    public Builder videoSelfiePresenterModule(VideoSelfiePresenterModule videoSelfiePresenterModule) {
      this.videoSelfiePresenterModule = Preconditions.checkNotNull(videoSelfiePresenterModule);
      return this;
    }

    public VideoSelfieComponentImpl build() {
      Preconditions.checkBuilderRequirement(videoSelfiePresenterModule, VideoSelfiePresenterModule.class);
      return new VideoSelfieComponentImpl(videoSelfiePresenterModule);
    }
  }

  public static final class VideoSelfieComponentImpl {
    private final VideoSelfiePresenterModule videoSelfiePresenterModule;

    private VideoSelfieComponentImpl(VideoSelfiePresenterModule videoSelfiePresenterModule) {
      this.videoSelfiePresenterModule = videoSelfiePresenterModule;
    }

    public void inject(VideoSelfieActivity activity) {
      VideoSelfieActivity_MembersInjector.injectPresenter(activity, VideoSelfiePresenter_Factory.newInstance(
          VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory.provideVideoSelfieView(videoSelfiePresenterModule)));
    }
  }
}
