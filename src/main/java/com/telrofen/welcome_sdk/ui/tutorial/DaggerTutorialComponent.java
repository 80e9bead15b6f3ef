package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects the tutorial and ID-type chooser screens' presenters, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerTutorialComponent {
  private DaggerTutorialComponent() {
  }

  private static IncodeWelcomeRepository repository(IncodeWelcomeRepositoryComponent component) {
    return Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
  }

  public static void inject(TutorialFrontActivity activity, IncodeWelcomeRepositoryComponent component) {
    TutorialContract.View view = new TutorialPresenterModule(activity).provideTutorialPresenterView();
    TutorialFrontActivity_MembersInjector.injectMPresenter(activity, new TutorialFrontPresenter(repository(component), view));
  }

  public static void inject(TutorialBackActivity activity, IncodeWelcomeRepositoryComponent component) {
    TutorialContract.View view = new TutorialPresenterModule(activity).provideTutorialPresenterView();
    TutorialBackActivity_MembersInjector.injectMPresenter(activity, TutorialBackPresenter_Factory.newInstance(repository(component), view));
  }

  public static void inject(IDTypeChooserActivity activity, IncodeWelcomeRepositoryComponent component) {
    IDTypeChooserContract.View view = IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory.provideIDTypeChooserView(
        new IDTypeChooserPresenterModule(activity));
    IDTypeChooserActivity_MembersInjector.injectMPresenter(activity, IDTypeChooserPresenter_Factory.newInstance(repository(component), view));
  }
}
