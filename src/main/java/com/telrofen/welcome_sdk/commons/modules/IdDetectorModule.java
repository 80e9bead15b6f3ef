package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

import dagger.Lazy;
import dagger.Provides;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Provides the ID capture kit; the observable builds it off the main thread on first use. */
@dagger.Module
public class IdDetectorModule {
    @Provides
    @ApplicationScope
    IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
        return new IdCaptureKitAndroid();
    }

    @Provides
    @ApplicationScope
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> idCaptureKit) {
        return Observable.fromCallable(idCaptureKit::get).subscribeOn(Schedulers.io());
    }
}
