/*
 * Supplies CaptureFragmentPresenter instances built from a NativeDetector, a
 * DocumentAutoCaptureHelper and a SchedulersProvider. Only the providers are kept, so nothing is
 * resolved until get() runs. Each call then resolves all three again and passes them through
 * newInstance to the presenter constructor, yielding a new presenter each time.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.javax.inject.Provider;

public final class CaptureFragmentPresenter_Factory implements Factory<CaptureFragmentPresenter> {
  private final Provider<NativeDetector> nativeDetectorProvider;

  /**
   * Feeds the presenter's autocaptureHelper parameter. The field name differs from the type name,
   * but within this factory it is the only source of the DocumentAutoCaptureHelper.
   */
  private final Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CaptureFragmentPresenter_Factory(Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.nativeDetectorProvider = nativeDetectorProvider;
    this.autocaptureHelperProvider = autocaptureHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CaptureFragmentPresenter get() {
    return newInstance(nativeDetectorProvider.get(), autocaptureHelperProvider.get(), schedulersProvider.get());
  }

  public static CaptureFragmentPresenter_Factory create(
      Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFragmentPresenter_Factory(nativeDetectorProvider, autocaptureHelperProvider, schedulersProvider);
  }

  /**
   * Argument order matches the CaptureFragmentPresenter constructor: detector, auto-capture
   * helper, schedulers.
   */
  public static CaptureFragmentPresenter newInstance(NativeDetector nativeDetector,
      DocumentAutoCaptureHelper autocaptureHelper, SchedulersProvider schedulersProvider) {
    return new CaptureFragmentPresenter(nativeDetector, autocaptureHelper, schedulersProvider);
  }
}
