package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeNetworkChangeReceiverInjector {
  private InjectionContributingModule_ContributeNetworkChangeReceiverInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(NetworkChangeReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NetworkChangeReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface NetworkChangeReceiverSubcomponent extends AndroidInjector<NetworkChangeReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NetworkChangeReceiver> {
    }
  }
}
