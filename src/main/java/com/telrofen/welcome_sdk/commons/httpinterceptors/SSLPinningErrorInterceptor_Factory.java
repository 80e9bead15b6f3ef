package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSLPinningErrorInterceptor_Factory implements Factory<SSLPinningErrorInterceptor> {
  @Override
  public SSLPinningErrorInterceptor get() {
    return newInstance();
  }

  public static SSLPinningErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SSLPinningErrorInterceptor newInstance() {
    return new SSLPinningErrorInterceptor();
  }

  private static final class InstanceHolder {
    private static final SSLPinningErrorInterceptor_Factory INSTANCE = new SSLPinningErrorInterceptor_Factory();
  }
}
