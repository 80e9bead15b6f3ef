package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects ProcessIdActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerProcessIdComponent {
  private DaggerProcessIdComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProcessIdPresenterModule processIdPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder processIdPresenterModule(ProcessIdPresenterModule processIdPresenterModule) {
      this.processIdPresenterModule = Preconditions.checkNotNull(processIdPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ProcessIdComponentImpl build() {
      Preconditions.checkBuilderRequirement(processIdPresenterModule, ProcessIdPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new ProcessIdComponentImpl(processIdPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class ProcessIdComponentImpl {
    private final ProcessIdPresenterModule processIdPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private ProcessIdComponentImpl(ProcessIdPresenterModule processIdPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.processIdPresenterModule = processIdPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(ProcessIdActivity activity) {
      ProcessIdActivity_MembersInjector.injectMPresenter(activity, ProcessIdPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          ProcessIdPresenterModule_ProvideProcessIdViewFactory.provideProcessIdView(processIdPresenterModule)));
    }
  }
}
