package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class E2EEInterceptor_Factory implements Factory<E2EEInterceptor> {
  @Override
  public E2EEInterceptor get() {
    return newInstance();
  }

  public static E2EEInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static E2EEInterceptor newInstance() {
    return new E2EEInterceptor();
  }

  private static final class InstanceHolder {
    private static final E2EEInterceptor_Factory INSTANCE = new E2EEInterceptor_Factory();
  }
}
