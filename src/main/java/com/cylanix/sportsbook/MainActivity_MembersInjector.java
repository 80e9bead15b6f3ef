package com.cylanix.sportsbook;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;
import com.facebook.react.ReactNativeHost;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<ConfigProvider> providerProvider;

  private final Provider<IRealityCheckV2Presenter> realityCheckV2PresenterProvider;

  private final Provider<ReactNativeHost> hostProvider;

  public MainActivity_MembersInjector(Provider<StickyEventBus> busProvider, Provider<ConfigProvider> providerProvider, Provider<IRealityCheckV2Presenter> realityCheckV2PresenterProvider, Provider<ReactNativeHost> hostProvider) {
    this.busProvider = busProvider;
    this.providerProvider = providerProvider;
    this.realityCheckV2PresenterProvider = realityCheckV2PresenterProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<StickyEventBus> busProvider, Provider<ConfigProvider> providerProvider, Provider<IRealityCheckV2Presenter> realityCheckV2PresenterProvider, Provider<ReactNativeHost> hostProvider) {
    return new MainActivity_MembersInjector(busProvider, providerProvider, realityCheckV2PresenterProvider, hostProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectBus(instance, busProvider.get());
    injectProvider(instance, providerProvider.get());
    injectRealityCheckV2Presenter(instance, realityCheckV2PresenterProvider.get());
    injectHost(instance, hostProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.bus")
  public static void injectBus(MainActivity instance, StickyEventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.provider")
  public static void injectProvider(MainActivity instance, ConfigProvider provider) {
    instance.provider = provider;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.realityCheckV2Presenter")
  public static void injectRealityCheckV2Presenter(MainActivity instance, IRealityCheckV2Presenter realityCheckV2Presenter) {
    instance.realityCheckV2Presenter = realityCheckV2Presenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.MainActivity.host")
  public static void injectHost(MainActivity instance, ReactNativeHost host) {
    instance.host = host;
  }
}
