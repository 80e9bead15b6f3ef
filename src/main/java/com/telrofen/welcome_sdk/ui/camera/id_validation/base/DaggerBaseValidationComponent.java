package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects the legacy capture screens' presenter and video streaming, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerBaseValidationComponent {
  private DaggerBaseValidationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseValidationPresenterModule baseValidationPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder baseValidationPresenterModule(BaseValidationPresenterModule baseValidationPresenterModule) {
      this.baseValidationPresenterModule = Preconditions.checkNotNull(baseValidationPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public BaseValidationComponentImpl build() {
      Preconditions.checkBuilderRequirement(baseValidationPresenterModule, BaseValidationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new BaseValidationComponentImpl(baseValidationPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class BaseValidationComponentImpl {
    private final BaseValidationPresenterModule baseValidationPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private BaseValidationComponentImpl(BaseValidationPresenterModule baseValidationPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.baseValidationPresenterModule = baseValidationPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(BaseValidationActivity activity) {
      CameraActivity_MembersInjector.injectVideoStreamingManager(activity, VideoStreamingManager_Factory.newInstance(
          activity.getApplication(),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository())));
      BaseValidationActivity_MembersInjector.injectMBaseValidationPresenter(activity, BaseValidationPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getDownloadProgressBus()),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIdCaptureKitAndroidObservable()),
          BaseValidationPresenterModule_ProvideBaseValidationViewFactory.provideBaseValidationView(baseValidationPresenterModule)));
    }
  }
}
