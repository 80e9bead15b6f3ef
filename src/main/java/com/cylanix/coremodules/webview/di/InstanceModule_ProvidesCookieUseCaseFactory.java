/*
 * Supplies an ICookieUseCase by pulling a core config provider and a cookie manager wrapper from
 * their providers and handing both to InstanceModule.providesCookieUseCase. get resolves the two
 * dependencies, then delegates to the static providesCookieUseCase, which callers that already
 * hold both instances can also use directly. The class keeps no cached result, so each get call
 * runs the module method again.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCookieUseCaseFactory implements Factory<ICookieUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  private final Provider<ICookieManagerWrapper> cookieManagerWrapperProvider;

  public InstanceModule_ProvidesCookieUseCaseFactory(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICookieManagerWrapper> cookieManagerWrapperProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
    this.cookieManagerWrapperProvider = cookieManagerWrapperProvider;
  }

  @Override
  public ICookieUseCase get() {
    // Dependencies are requested in argument order on every call: the config provider first, then
    // the cookie manager wrapper.
    return providesCookieUseCase(module, coreConfigProvider.get(), cookieManagerWrapperProvider.get());
  }

  public static InstanceModule_ProvidesCookieUseCaseFactory create(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICookieManagerWrapper> cookieManagerWrapperProvider) {
    return new InstanceModule_ProvidesCookieUseCaseFactory(module, coreConfigProvider, cookieManagerWrapperProvider);
  }

  public static ICookieUseCase providesCookieUseCase(InstanceModule instance,
      ICoreConfigProvider coreConfigProvider, ICookieManagerWrapper cookieManagerWrapper) {
    // A null return from the module method is rejected here with a NullPointerException, so it
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieUseCase(coreConfigProvider, cookieManagerWrapper));
  }
}
