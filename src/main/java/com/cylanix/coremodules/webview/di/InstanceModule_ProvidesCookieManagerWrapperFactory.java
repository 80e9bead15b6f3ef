package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCookieManagerWrapperFactory implements Factory<ICookieManagerWrapper> {
  private final InstanceModule module;

  public InstanceModule_ProvidesCookieManagerWrapperFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICookieManagerWrapper get() {
    return providesCookieManagerWrapper(module);
  }

  public static InstanceModule_ProvidesCookieManagerWrapperFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesCookieManagerWrapperFactory(module);
  }

  public static ICookieManagerWrapper providesCookieManagerWrapper(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCookieManagerWrapper());
  }
}
