package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  @Override
  public AuthenticationInterceptor get() {
    return newInstance();
  }

  public static AuthenticationInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationInterceptor newInstance() {
    return new AuthenticationInterceptor();
  }

  private static final class InstanceHolder {
    private static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();
  }
}
