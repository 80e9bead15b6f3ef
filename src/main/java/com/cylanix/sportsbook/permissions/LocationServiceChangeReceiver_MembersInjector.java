/*
 * Sets the EventBus field of an already constructed LocationServiceChangeReceiver, which is
 * Dagger's member-injection step for that receiver. injectMembers takes a value from the provider
 * on each call and hands it to the static injectBus, which can also be called directly with a bus
 * the caller already holds.
 */
package com.cylanix.sportsbook.permissions;

import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationServiceChangeReceiver_MembersInjector implements MembersInjector<LocationServiceChangeReceiver> {
  private final Provider<EventBus> busProvider;

  public LocationServiceChangeReceiver_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<LocationServiceChangeReceiver> create(Provider<EventBus> busProvider) {
    return new LocationServiceChangeReceiver_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(LocationServiceChangeReceiver instance) {
    // The provider is asked again on every injection, so whether receivers share one bus depends
    // on how the provider is bound.
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver.bus")
  public static void injectBus(LocationServiceChangeReceiver instance, EventBus bus) {
    instance.bus = bus;
  }
}
