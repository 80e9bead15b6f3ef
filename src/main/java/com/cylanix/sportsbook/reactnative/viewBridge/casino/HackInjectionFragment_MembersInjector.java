package com.cylanix.sportsbook.reactnative.viewBridge.casino;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class HackInjectionFragment_MembersInjector implements MembersInjector<HackInjectionFragment> {
  private final Provider<GameTimersPresenterV2> gameTimersPresenterProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public HackInjectionFragment_MembersInjector(Provider<GameTimersPresenterV2> gameTimersPresenterProvider, Provider<StickyEventBus> busProvider, Provider<ConfigProvider> configProviderProvider) {
    this.gameTimersPresenterProvider = gameTimersPresenterProvider;
    this.busProvider = busProvider;
    this.configProviderProvider = configProviderProvider;
  }

  public static MembersInjector<HackInjectionFragment> create(Provider<GameTimersPresenterV2> gameTimersPresenterProvider, Provider<StickyEventBus> busProvider, Provider<ConfigProvider> configProviderProvider) {
    return new HackInjectionFragment_MembersInjector(gameTimersPresenterProvider, busProvider, configProviderProvider);
  }

  @Override
  public void injectMembers(HackInjectionFragment instance) {
    injectGameTimersPresenter(instance, gameTimersPresenterProvider.get());
    injectBus(instance, busProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.gameTimersPresenter")
  @Named("gameTimersV2")
  public static void injectGameTimersPresenter(HackInjectionFragment instance, GameTimersPresenterV2 gameTimersPresenter) {
    instance.gameTimersPresenter = gameTimersPresenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.bus")
  public static void injectBus(HackInjectionFragment instance, StickyEventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment.configProvider")
  public static void injectConfigProvider(HackInjectionFragment instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
