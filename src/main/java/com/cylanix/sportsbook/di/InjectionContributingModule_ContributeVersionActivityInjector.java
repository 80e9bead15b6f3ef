package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.AppExperienceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeVersionActivityInjector {
  private InjectionContributingModule_ContributeVersionActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppExperienceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppExperienceActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AppExperienceActivitySubcomponent extends AndroidInjector<AppExperienceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppExperienceActivity> {
    }
  }
}
