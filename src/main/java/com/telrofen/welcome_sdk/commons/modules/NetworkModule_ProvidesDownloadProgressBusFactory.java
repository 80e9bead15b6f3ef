/*
 * Exposes the PublishSubject of ProgressState built by NetworkModule as a Dagger Factory; get()
 * delegates to the static helper, which throws if the module returns null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory<PublishSubject<ProgressState>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ProgressState> get() {
    // Nothing is cached here, so each call asks the module again and may yield a fresh subject;
    // producers and subscribers share one bus only if this factory is wrapped in a scoped
    // provider.
    return providesDownloadProgressBus(module);
  }

  public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesDownloadProgressBusFactory(module);
  }

  public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressBus());
  }
}
