package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCookieCombinerUseCaseFactory implements Factory<ICookieCombinerUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<ICoreWebViewPluginRegistryInternal> registryProvider;

  public InstanceModule_ProvidesCookieCombinerUseCaseFactory(InstanceModule module, Provider<ICookieUseCase> cookieUseCaseProvider, Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public ICookieCombinerUseCase get() {
    return providesCookieCombinerUseCase(module, cookieUseCaseProvider.get(), registryProvider.get());
  }

  public static InstanceModule_ProvidesCookieCombinerUseCaseFactory create(InstanceModule module, Provider<ICookieUseCase> cookieUseCaseProvider, Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    return new InstanceModule_ProvidesCookieCombinerUseCaseFactory(module, cookieUseCaseProvider, registryProvider);
  }

  public static ICookieCombinerUseCase providesCookieCombinerUseCase(InstanceModule instance, ICookieUseCase cookieUseCase, ICoreWebViewPluginRegistryInternal registry) {
    return Preconditions.checkNotNullFromProvides(instance.providesCookieCombinerUseCase(cookieUseCase, registry));
  }
}
