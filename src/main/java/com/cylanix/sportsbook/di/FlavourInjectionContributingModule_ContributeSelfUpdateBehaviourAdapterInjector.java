package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent.class
)
@DaggerGenerated
public abstract class FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector {
  private FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelfUpdateBehaviourAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelfUpdateBehaviourAdapterSubcomponent.Factory builder);

  @Subcomponent
  public interface SelfUpdateBehaviourAdapterSubcomponent extends AndroidInjector<SelfUpdateBehaviourAdapter> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelfUpdateBehaviourAdapter> {
    }
  }
}
