package com.cylanix.sportsbook.core.connectivity;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<EventBus> busProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<EventBus> busProvider, Provider<NetworkUtil> networkUtilProvider) {
    this.busProvider = busProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(Provider<EventBus> busProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new NetworkChangeReceiver_MembersInjector(busProvider, networkUtilProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectBus(instance, busProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver.bus")
  public static void injectBus(NetworkChangeReceiver instance, EventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver.networkUtil")
  public static void injectNetworkUtil(NetworkChangeReceiver instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
