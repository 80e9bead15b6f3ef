/*
 * Produces the IGeolocationSessionStore by fetching an EventBus from busProvider and passing it
 * into the module's providesSessionStore, with a null check on what comes back. Both get() and the
 * static providesSessionStore reach the same module method, but the static form takes an EventBus
 * the caller already holds instead of a provider.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "com.cylanix.android.awgeolocation.di.SdkScope"
)
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesSessionStoreFactory implements Factory<IGeolocationSessionStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesSessionStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IGeolocationSessionStore get() {
    // The EventBus is looked up again on every get(), and whether that instance is shared depends
    // on busProvider.
    return providesSessionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesSessionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesSessionStoreFactory(module, busProvider);
  }

  public static IGeolocationSessionStore providesSessionStore(SdkModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesSessionStore(bus));
  }
}
