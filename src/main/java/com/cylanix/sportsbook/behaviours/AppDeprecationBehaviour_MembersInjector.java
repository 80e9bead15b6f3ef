package com.cylanix.sportsbook.behaviours;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppDeprecationBehaviour_MembersInjector implements MembersInjector<AppDeprecationBehaviour> {
  private final Provider<EventBus> busProvider;

  public AppDeprecationBehaviour_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<AppDeprecationBehaviour> create(Provider<EventBus> busProvider) {
    return new AppDeprecationBehaviour_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(AppDeprecationBehaviour instance) {
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour.bus")
  public static void injectBus(AppDeprecationBehaviour instance, EventBus bus) {
    instance.bus = bus;
  }
}
