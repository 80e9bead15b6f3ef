package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects GovernmentValidationActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerGovernmentValidationComponent {
  private DaggerGovernmentValidationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GovernmentValidationPresenterModule governmentValidationPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder governmentValidationPresenterModule(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
      this.governmentValidationPresenterModule = Preconditions.checkNotNull(governmentValidationPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public GovernmentValidationComponentImpl build() {
      Preconditions.checkBuilderRequirement(governmentValidationPresenterModule, GovernmentValidationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new GovernmentValidationComponentImpl(governmentValidationPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class GovernmentValidationComponentImpl {
    private final GovernmentValidationPresenterModule governmentValidationPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private GovernmentValidationComponentImpl(GovernmentValidationPresenterModule governmentValidationPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.governmentValidationPresenterModule = governmentValidationPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(GovernmentValidationActivity activity) {
      GovernmentValidationActivity_MembersInjector.injectMPresenter(activity, GovernmentValidationPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          GovernmentValidationPresenterModule_ProvideLoginViewFactory.provideLoginView(governmentValidationPresenterModule)));
    }
  }
}
