package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects BiometricConsentActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerBiometricConsentComponent {
  private DaggerBiometricConsentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BiometricConsentPresenterModule biometricConsentPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder biometricConsentPresenterModule(BiometricConsentPresenterModule biometricConsentPresenterModule) {
      this.biometricConsentPresenterModule = Preconditions.checkNotNull(biometricConsentPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public BiometricConsentComponentImpl build() {
      Preconditions.checkBuilderRequirement(biometricConsentPresenterModule, BiometricConsentPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new BiometricConsentComponentImpl(biometricConsentPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class BiometricConsentComponentImpl {
    private final BiometricConsentPresenterModule biometricConsentPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private BiometricConsentComponentImpl(BiometricConsentPresenterModule biometricConsentPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.biometricConsentPresenterModule = biometricConsentPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(BiometricConsentActivity activity) {
      BiometricConsentActivity_MembersInjector.injectPresenter(activity, BiometricConsentPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory.provideBiometricConsentView(biometricConsentPresenterModule)));
    }
  }
}
