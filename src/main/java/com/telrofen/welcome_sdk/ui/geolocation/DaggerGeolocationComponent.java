package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects GeolocationActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerGeolocationComponent {
  private DaggerGeolocationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GeolocationPresenterModule geolocationPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder geolocationPresenterModule(GeolocationPresenterModule geolocationPresenterModule) {
      this.geolocationPresenterModule = Preconditions.checkNotNull(geolocationPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public GeolocationComponentImpl build() {
      Preconditions.checkBuilderRequirement(geolocationPresenterModule, GeolocationPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new GeolocationComponentImpl(geolocationPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class GeolocationComponentImpl {
    private final GeolocationPresenterModule geolocationPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private GeolocationComponentImpl(GeolocationPresenterModule geolocationPresenterModule, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.geolocationPresenterModule = geolocationPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(GeolocationActivity activity) {
      GeolocationActivity_MembersInjector.injectMPresenter(activity, GeolocationPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          GeolocationPresenterModule_ProvideGeolocationViewFactory.provideGeolocationView(geolocationPresenterModule)));
    }
  }
}
