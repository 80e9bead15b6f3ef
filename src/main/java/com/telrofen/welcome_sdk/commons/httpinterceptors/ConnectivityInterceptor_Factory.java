package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
  private final Provider<Application> applicationProvider;

  public ConnectivityInterceptor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return newInstance(applicationProvider.get());
  }

  public static ConnectivityInterceptor_Factory create(Provider<Application> applicationProvider) {
    return new ConnectivityInterceptor_Factory(applicationProvider);
  }

  public static ConnectivityInterceptor newInstance(Application application) {
    return new ConnectivityInterceptor(application);
  }
}
