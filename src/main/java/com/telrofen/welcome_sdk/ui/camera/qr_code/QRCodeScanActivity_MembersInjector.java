/*
 * Supplies a QRCodeScanActivity with its video streaming manager and its scan presenter, both
 * taken from the two providers given at construction. injectMembers(Object) casts its argument and
 * hands it to the typed overload. That overload fetches a value from each provider, writes the
 * manager through the camera activity's injector and then sets the presenter field. The static
 * counters are shared by every instance and rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
public final class QRCodeScanActivity_MembersInjector implements MembersInjector {
  // Counters that drive the opaque branch checks in the methods below.
  private static int sequenceNumber = 1;

  private static int lastValue;

  // Queried once per injectMembers call; its value goes to the activity's field, not to a field of
  // this class.
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider;

  public QRCodeScanActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.qrCodeScanPresenterProvider = qrCodeScanPresenterProvider;
  }

  // Static factory that wraps the two providers in a new injector; on a first call the counter sum
  // is 1 + 67 = 68, which is even, so the injector is returned.
  public static MembersInjector<QRCodeScanActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    QRCodeScanActivity_MembersInjector injector = new QRCodeScanActivity_MembersInjector(videoStreamingManagerProvider, qrCodeScanPresenterProvider);
    int i = (sequenceNumber + 67) % 128;
    lastValue = i;
    boolean z = true;
    if ((i % 2 != 0 ? ' ' : (char) 4) == ' ') {
      z = false;
    }
    if (z) {
      return injector;
    }
    throw null;
  }

  // Sets the presenter field directly, so an already-built presenter can be assigned without going
  // through a provider.
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity.qrCodeScanPresenter")
  public static void injectQrCodeScanPresenter(QRCodeScanActivity instance,
      QRCodeScanPresenter qrCodeScanPresenter) {
    int i = (sequenceNumber + 95) % 128;
    lastValue = i;
    if ((i % 2 != 0 ? '7' : 'X') == 'X') {
      instance.qrCodeScanPresenter = qrCodeScanPresenter;
      return;
    }
    instance.qrCodeScanPresenter = qrCodeScanPresenter;
    throw null;
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object obj) {
    int i = (lastValue + 79) % 128;
    sequenceNumber = i;
    boolean z = i % 2 != 0;
    // The cast throws ClassCastException if obj is not a QRCodeScanActivity.
    injectMembers((QRCodeScanActivity) obj);
    int i2 = (lastValue + 49) % 128;
    sequenceNumber = i2;
    boolean z2 = i2 % 2 != 0;
  }

  public final void injectMembers(QRCodeScanActivity instance) {
    int i = (sequenceNumber + 15) % 128;
    lastValue = i;
    boolean z = i % 2 == 0;
    // The streaming manager is injected first, through the camera activity's injector, and the
    // presenter second; each get() asks its provider anew.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, this.videoStreamingManagerProvider.get());
    injectQrCodeScanPresenter(instance, this.qrCodeScanPresenterProvider.get());
    int i2 = sequenceNumber + 93;
    lastValue = i2 % 128;
    if ((i2 % 2 != 0 ? '*' : '+') != '*') {
      return;
    }
    int i3 = 17 / 0;
  }
}
