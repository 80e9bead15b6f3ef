/*
 * Builds the DownloadProgressInterceptor by giving NetworkModule the progress bus obtained from an
 * injected provider. get() resolves the bus first, and the static helper then calls the module and
 * throws if it returns null. The interceptor sees the same PublishSubject as other users of the
 * bus only when that provider hands out one instance.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  private final NetworkModule module;

  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  @Override
  public DownloadProgressInterceptor get() {
    // The bus is fetched before the module method runs, so any failure while creating the bus
    // surfaces here, before an interceptor exists.
    return providesDownloadProgressInterceptor(module, downloadProgressBusProvider.get());
  }

  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(
      NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    return new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, downloadProgressBusProvider);
  }

  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
      NetworkModule instance, PublishSubject<ProgressState> downloadProgressBus) {
    // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException
    // instead of injecting null downstream.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressInterceptor(downloadProgressBus));
  }
}
