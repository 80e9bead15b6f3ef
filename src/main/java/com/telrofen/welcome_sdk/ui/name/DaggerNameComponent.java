package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects NameActivity's presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerNameComponent {
  private DaggerNameComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NamePresenterModule namePresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder namePresenterModule(NamePresenterModule namePresenterModule) {
      this.namePresenterModule = Preconditions.checkNotNull(namePresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public NameComponentImpl build() {
      Preconditions.checkBuilderRequirement(namePresenterModule, NamePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new NameComponentImpl(namePresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class NameComponentImpl {
    private final NamePresenterModule namePresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private NameComponentImpl(NamePresenterModule namePresenterModule,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.namePresenterModule = namePresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(NameActivity activity) {
      NameActivity_MembersInjector.injectPresenter(activity, NamePresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          NamePresenterModule_ProvideNameViewFactory.provideNameView(namePresenterModule)));
    }
  }
}
