package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/** Injects QRCodeScanActivity's streaming manager and presenter, in the form of the generated components beside it. */
@DaggerGenerated
public final class DaggerQRCodeScanComponent {
  private DaggerQRCodeScanComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private QRCodeScanPresenterModule qRCodeScanPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder qRCodeScanPresenterModule(QRCodeScanPresenterModule module) {
      this.qRCodeScanPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent component) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public QRCodeScanComponentImpl build() {
      Preconditions.checkBuilderRequirement(qRCodeScanPresenterModule, QRCodeScanPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new QRCodeScanComponentImpl(qRCodeScanPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }

  public static final class QRCodeScanComponentImpl {
    private final QRCodeScanPresenterModule qRCodeScanPresenterModule;

    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private QRCodeScanComponentImpl(QRCodeScanPresenterModule qRCodeScanPresenterModule,
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.qRCodeScanPresenterModule = qRCodeScanPresenterModule;
      this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponent;
    }

    public void inject(QRCodeScanActivity activity) {
      CameraActivity_MembersInjector.injectVideoStreamingManager(activity, VideoStreamingManager_Factory.newInstance(
          activity.getApplication(),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository())));
      QRCodeScanActivity_MembersInjector.injectQrCodeScanPresenter(activity, QRCodeScanPresenter_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
          Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getBarcodeDetector()),
          QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory.provideQRCodeScanView(qRCodeScanPresenterModule)));
    }
  }
}
