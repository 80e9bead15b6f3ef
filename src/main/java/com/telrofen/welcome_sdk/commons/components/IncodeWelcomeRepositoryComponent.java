package com.telrofen.welcome_sdk.commons.components;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.Component;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import retrofit2.Retrofit;

/**
 * The graph every screen of the SDK reaches the repository through; built on the base component by
 * DaggerIncodeWelcomeRepositoryComponent.
 */
@ApplicationScope
@Component(dependencies = BaseComponent.class, modules = IncodeWelcomeRepositoryModule.class)
public interface IncodeWelcomeRepositoryComponent {
    BarcodeDetector getBarcodeDetector();

    PublishSubject<ProgressState> getDownloadProgressBus();

    IncodeSelfieFaceDetector getFaceDetector();

    FieldEncryptor getFieldEncryptor();

    GeolocationManager getGeolocationManager();

    LocationFetcher getILocationFetcher();

    IdCaptureKitAndroid getIdCaptureKitAndroid();

    Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable();

    IncodeWelcomeRepository getIncodeRepository();

    RecogManager getRecogManager();

    @Named("securedRetrofit")
    Retrofit getRetrofitApi();

    @Named("unsecuredRetrofit")
    Retrofit getRetrofitApiUnsecure();

    VideoStreamingManager videoStreamingManager();
}
