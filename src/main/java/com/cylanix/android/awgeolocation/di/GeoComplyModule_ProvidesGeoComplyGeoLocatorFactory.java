/*
 * Assembles a GeoComplyGeolocator by delegating to GeoComplyModule.providesGeoComplyGeoLocator.
 * Its inputs are four use cases (flow, license, location and request queue), a GeoComplyAPI and an
 * EventBus. Two of these inputs, GeoComplyFlowUseCase and GeoComplyAPI, share their types with
 * bindings supplied by the other GeoComplyModule factories alongside this one. get() queries every
 * provider on each call and hands the results to the static method, which rejects a null
 * geolocator.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.geocomply.GeoComplyAPI;
import com.cylanix.android.awgeolocation.geocomply.GeoComplyGeolocator;
import com.cylanix.android.awgeolocation.usecases.GeoComplyFlowUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLicenseUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLocationUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyRequestQueueUseCase;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyGeoLocatorFactory implements Factory<GeoComplyGeolocator> {
  /**
   * Shared by every get() call; the factory keeps no state beyond this module and the six
   * providers.
   */
  private final GeoComplyModule module;

  private final Provider<GeoComplyFlowUseCase> flowUseCaseProvider;

  private final Provider<GeoComplyLicenseUseCase> licenseUseCaseProvider;

  private final Provider<GeoComplyLocationUseCase> locationUseCaseProvider;

  private final Provider<GeoComplyRequestQueueUseCase> requestQueueUseCaseProvider;

  private final Provider<GeoComplyAPI> geoComplyAPIProvider;

  /**
   * A plain EventBus, not the sticky or future bus variants that other bindings in this module
   * receive.
   */
  private final Provider<EventBus> busProvider;

  public GeoComplyModule_ProvidesGeoComplyGeoLocatorFactory(GeoComplyModule module,
      Provider<GeoComplyFlowUseCase> flowUseCaseProvider,
      Provider<GeoComplyLicenseUseCase> licenseUseCaseProvider,
      Provider<GeoComplyLocationUseCase> locationUseCaseProvider,
      Provider<GeoComplyRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<GeoComplyAPI> geoComplyAPIProvider, Provider<EventBus> busProvider) {
    this.module = module;
    this.flowUseCaseProvider = flowUseCaseProvider;
    this.licenseUseCaseProvider = licenseUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
    this.geoComplyAPIProvider = geoComplyAPIProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GeoComplyGeolocator get() {
    // Arguments are evaluated left to right, so the flow use case is resolved first and the event
    // bus last. A failure in any provider stops the call before the module method runs.
    return providesGeoComplyGeoLocator(module, flowUseCaseProvider.get(), licenseUseCaseProvider.get(), locationUseCaseProvider.get(), requestQueueUseCaseProvider.get(), geoComplyAPIProvider.get(), busProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyGeoLocatorFactory create(GeoComplyModule module,
      Provider<GeoComplyFlowUseCase> flowUseCaseProvider,
      Provider<GeoComplyLicenseUseCase> licenseUseCaseProvider,
      Provider<GeoComplyLocationUseCase> locationUseCaseProvider,
      Provider<GeoComplyRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<GeoComplyAPI> geoComplyAPIProvider, Provider<EventBus> busProvider) {
    return new GeoComplyModule_ProvidesGeoComplyGeoLocatorFactory(module, flowUseCaseProvider, licenseUseCaseProvider, locationUseCaseProvider, requestQueueUseCaseProvider, geoComplyAPIProvider, busProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can skip the Provider
   * indirection. The result still passes through checkNotNullFromProvides, which throws
   * NullPointerException on null.
   */
  public static GeoComplyGeolocator providesGeoComplyGeoLocator(GeoComplyModule instance,
      GeoComplyFlowUseCase flowUseCase, GeoComplyLicenseUseCase licenseUseCase,
      GeoComplyLocationUseCase locationUseCase, GeoComplyRequestQueueUseCase requestQueueUseCase,
      GeoComplyAPI api, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyGeoLocator(flowUseCase, licenseUseCase, locationUseCase, requestQueueUseCase, api, bus));
  }
}
