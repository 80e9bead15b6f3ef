package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.Provides;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Singleton;

/** Provides the recognition kits; the observable builds them off the main thread on first use. */
@dagger.Module
public class FaceRecogModule {
    @Provides
    @Singleton
    RecogManager providesRecogKitManager(Application application, SharedPreferences sharedPreferences) {
        return new RecogManager(new RecogKitAndroid(), new FacePadKitAndroid());
    }

    @Provides
    @Singleton
    Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> recogManager) {
        return Observable.fromCallable(recogManager::get).subscribeOn(Schedulers.io());
    }
}
