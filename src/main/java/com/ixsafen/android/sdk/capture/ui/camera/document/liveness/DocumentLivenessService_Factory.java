/*
 * Creates DocumentLivenessService objects from an IxsafenApiService and a SchedulersProvider. The
 * two providers are held unresolved; each get() resolves both and constructs a new service through
 * newInstance.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.javax.inject.Provider;

public final class DocumentLivenessService_Factory implements Factory<DocumentLivenessService> {
  private final Provider<IxsafenApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DocumentLivenessService_Factory(Provider<IxsafenApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DocumentLivenessService get() {
    // Results are not cached: two get() calls give two services, though they may share the API
    // service if its provider returns one instance.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  public static DocumentLivenessService_Factory create(
      Provider<IxsafenApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new DocumentLivenessService_Factory(apiServiceProvider, schedulersProvider);
  }

  /**
   * Used by get() and by callers that already hold both dependencies.
   */
  public static DocumentLivenessService newInstance(IxsafenApiService apiService,
      SchedulersProvider schedulersProvider) {
    return new DocumentLivenessService(apiService, schedulersProvider);
  }
}
