package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeHackInjectionFragmentFragment {
  private InjectionContributingModule_ContributeHackInjectionFragmentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HackInjectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HackInjectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HackInjectionFragmentSubcomponent extends AndroidInjector<HackInjectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HackInjectionFragment> {
    }
  }
}
