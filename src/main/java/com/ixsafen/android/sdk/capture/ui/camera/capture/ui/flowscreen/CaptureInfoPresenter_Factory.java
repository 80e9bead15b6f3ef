/*
 * Hands out new CaptureInfoPresenter objects, which take no dependencies, through one shared
 * factory instance.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.Factory;

public final class CaptureInfoPresenter_Factory implements Factory<CaptureInfoPresenter> {
  @Override
  public CaptureInfoPresenter get() {
    return newInstance();
  }

  public static CaptureInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaptureInfoPresenter newInstance() {
    return new CaptureInfoPresenter();
  }

  /**
   * This class is loaded only on the first create() call, so the shared factory is built lazily,
   * and class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CaptureInfoPresenter_Factory INSTANCE = new CaptureInfoPresenter_Factory();
  }
}
