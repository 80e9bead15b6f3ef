package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector {
  private InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(LocationServiceChangeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationServiceChangeReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationServiceChangeReceiverSubcomponent extends AndroidInjector<LocationServiceChangeReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationServiceChangeReceiver> {
    }
  }
}
