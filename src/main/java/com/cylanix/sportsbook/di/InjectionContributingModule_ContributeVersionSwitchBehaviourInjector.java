package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeVersionSwitchBehaviourInjector {
  private InjectionContributingModule_ContributeVersionSwitchBehaviourInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AppExperienceBehaviour.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppExperienceBehaviourSubcomponent.Factory builder);

  @Subcomponent
  public interface AppExperienceBehaviourSubcomponent extends AndroidInjector<AppExperienceBehaviour> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppExperienceBehaviour> {
    }
  }
}
