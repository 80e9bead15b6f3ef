package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.usecases.GeoComplyRequestQueueUseCase;
import com.cylanix.android.core.StickyEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GeoComplyRequestQueueUseCase from GeoComplyModule.providesGeoComplyRequestQueueUseCase; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyRequestQueueUseCaseFactory implements Factory<GeoComplyRequestQueueUseCase> {
  private final GeoComplyModule module;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public GeoComplyModule_ProvidesGeoComplyRequestQueueUseCaseFactory(GeoComplyModule module, Provider<StickyEventBus> busProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public GeoComplyRequestQueueUseCase get() {
    return providesGeoComplyRequestQueueUseCase(module, busProvider.get(), logHandlerProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyRequestQueueUseCaseFactory create(GeoComplyModule module, Provider<StickyEventBus> busProvider, Provider<ILogHandler> logHandlerProvider) {
    return new GeoComplyModule_ProvidesGeoComplyRequestQueueUseCaseFactory(module, busProvider, logHandlerProvider);
  }

  public static GeoComplyRequestQueueUseCase providesGeoComplyRequestQueueUseCase(GeoComplyModule instance, StickyEventBus bus, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyRequestQueueUseCase(bus, logHandler));
  }
}
