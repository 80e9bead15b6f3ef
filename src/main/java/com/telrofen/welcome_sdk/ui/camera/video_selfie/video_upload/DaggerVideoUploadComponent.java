package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects VideoUploadFragment's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerVideoUploadComponent {
  private DaggerVideoUploadComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VideoUploadPresenterModule videoUploadPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder videoUploadPresenterModule(VideoUploadPresenterModule module) {
      this.videoUploadPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public VideoUploadComponentImpl build() {
      Preconditions.checkBuilderRequirement(videoUploadPresenterModule, VideoUploadPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new VideoUploadComponentImpl(videoUploadPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class VideoUploadComponentImpl {
    private final VideoUploadPresenterModule videoUploadPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private VideoUploadComponentImpl(VideoUploadPresenterModule videoUploadPresenterModule,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.videoUploadPresenterModule = videoUploadPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(VideoUploadFragment fragment) {
      VideoUploadFragment_MembersInjector.injectMPresenter(fragment, VideoUploadPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          VideoUploadPresenterModule_ProvideVideoUploadViewFactory.provideVideoUploadView(videoUploadPresenterModule)));
    }
  }
}
