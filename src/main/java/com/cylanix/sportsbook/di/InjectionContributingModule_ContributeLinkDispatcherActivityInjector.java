package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeLinkDispatcherActivityInjector {
  private InjectionContributingModule_ContributeLinkDispatcherActivityInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeepLinkDispatcherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkDispatcherActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeepLinkDispatcherActivitySubcomponent extends AndroidInjector<DeepLinkDispatcherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkDispatcherActivity> {
    }
  }
}
