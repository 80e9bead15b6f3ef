package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects UserConsentActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerUserConsentComponent {
  private DaggerUserConsentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserConsentPresenterModule userConsentPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder userConsentPresenterModule(UserConsentPresenterModule userConsentPresenterModule) {
      this.userConsentPresenterModule = Preconditions.checkNotNull(userConsentPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public UserConsentComponentImpl build() {
      Preconditions.checkBuilderRequirement(userConsentPresenterModule, UserConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new UserConsentComponentImpl(userConsentPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class UserConsentComponentImpl {
    private final UserConsentPresenterModule userConsentPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private UserConsentComponentImpl(UserConsentPresenterModule userConsentPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.userConsentPresenterModule = userConsentPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(UserConsentActivity activity) {
      UserConsentActivity_MembersInjector.injectPresenter(activity, UserConsentPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          UserConsentPresenterModule_ProvideUserConsentViewFactory.provideUserConsentView(userConsentPresenterModule)));
    }
  }
}
