package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects ReferredToExecutiveActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerReferredToExecutiveComponent {
  private DaggerReferredToExecutiveComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ReferredToExecutivePresenterModule referredToExecutivePresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder referredToExecutivePresenterModule(ReferredToExecutivePresenterModule module) {
      this.referredToExecutivePresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public ReferredToExecutiveComponentImpl build() {
      Preconditions.checkBuilderRequirement(referredToExecutivePresenterModule, ReferredToExecutivePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new ReferredToExecutiveComponentImpl(referredToExecutivePresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class ReferredToExecutiveComponentImpl {
    private final ReferredToExecutivePresenterModule module;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private ReferredToExecutiveComponentImpl(ReferredToExecutivePresenterModule module,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.module = module;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(ReferredToExecutiveActivity activity) {
      activity.mPresenter = new ReferredToExecutivePresenter(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          module.provideReferredToExecutiveView());
    }
  }
}
