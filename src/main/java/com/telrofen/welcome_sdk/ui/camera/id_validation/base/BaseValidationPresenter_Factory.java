/*
 * Builds BaseValidationPresenter objects from four providers: the repository, the download
 * progress bus, an observable of the capture kit and the view. get() takes one value from each
 * provider and passes them in constructor order to newInstance, which calls the presenter
 * constructor. Each get() makes a new presenter because newInstance always uses new. Whether its
 * dependencies are shared depends on the providers passed in.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseValidationPresenter_Factory implements Factory<BaseValidationPresenter> {

    /**
     * Providers are stored unresolved, and none is queried until get() runs.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;
    private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
    /**
     * A Dagger Factory such as BaseValidationPresenterModule_ProvideBaseValidationViewFactory is
     * itself a Provider and fits here.
     */
    private final Provider<BaseValidationContract.View> viewProvider;

    public BaseValidationPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
                                           Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
                                           Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
                                           Provider<BaseValidationContract.View> viewProvider) {

        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.downloadProgressBusProvider = downloadProgressBusProvider;
        this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Static equivalent of the constructor, so its argument order must match the constructor's.
     */
    public static BaseValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
                                                         Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
                                                         Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
                                                         Provider<BaseValidationContract.View> viewProvider) {
        return new BaseValidationPresenter_Factory(incodeWelcomeRepositoryProvider, downloadProgressBusProvider, idCaptureKitAndroidObservableProvider, viewProvider);
    }

    /**
     * Builds a presenter from values that are already resolved, without using the providers, and
     * passes them to the constructor in the order listed here.
     */
    public static BaseValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
                                                      PublishSubject<ProgressState> downloadProgressBus,
                                                      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
                                                      BaseValidationContract.View view) {

        return new BaseValidationPresenter(incodeWelcomeRepository, downloadProgressBus, idCaptureKitAndroidObservable, view);
    }

    @Override
    public BaseValidationPresenter get() {
        // Providers are queried in field order, so if one provider throws, the providers after it
        // are never called.
        return newInstance(incodeWelcomeRepositoryProvider.get(), downloadProgressBusProvider.get(),
                idCaptureKitAndroidObservableProvider.get(), viewProvider.get());
    }

}
