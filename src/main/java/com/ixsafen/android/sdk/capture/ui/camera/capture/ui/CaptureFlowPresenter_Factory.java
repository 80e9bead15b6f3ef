/*
 * Creates CaptureFlowPresenter instances on demand from providers of a LivenessInteractor,
 * ImageUtils and a SchedulersProvider. The factory stores only the providers. get() pulls one
 * value from each and hands them to newInstance, which calls the presenter constructor, so every
 * call yields a new presenter.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFlowPresenter_Factory implements Factory<CaptureFlowPresenter> {
  private final Provider<LivenessInteractor> livenessInteractorProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CaptureFlowPresenter_Factory(Provider<LivenessInteractor> livenessInteractorProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.livenessInteractorProvider = livenessInteractorProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CaptureFlowPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in the order liveness
    // interactor, image utils, schedulers. That order matters only if a provider has side effects.
    return newInstance(livenessInteractorProvider.get(), imageUtilsProvider.get(), schedulersProvider.get());
  }

  public static CaptureFlowPresenter_Factory create(
      Provider<LivenessInteractor> livenessInteractorProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFlowPresenter_Factory(livenessInteractorProvider, imageUtilsProvider, schedulersProvider);
  }

  /**
   * Needs no factory instance, so code that already holds the three objects can build a presenter
   * directly.
   */
  public static CaptureFlowPresenter newInstance(LivenessInteractor livenessInteractor,
      ImageUtils imageUtils, SchedulersProvider schedulersProvider) {
    return new CaptureFlowPresenter(livenessInteractor, imageUtils, schedulersProvider);
  }
}
