package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesIWAPropertiesUseCaseFactory implements Factory<IIWAPropertiesUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<IJSONCreator> jsonCreatorProvider;

  public InstanceModule_ProvidesIWAPropertiesUseCaseFactory(InstanceModule module, Provider<ICookieUseCase> cookieUseCaseProvider, Provider<IJSONCreator> jsonCreatorProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.jsonCreatorProvider = jsonCreatorProvider;
  }

  @Override
  public IIWAPropertiesUseCase get() {
    return providesIWAPropertiesUseCase(module, cookieUseCaseProvider.get(), jsonCreatorProvider.get());
  }

  public static InstanceModule_ProvidesIWAPropertiesUseCaseFactory create(InstanceModule module, Provider<ICookieUseCase> cookieUseCaseProvider, Provider<IJSONCreator> jsonCreatorProvider) {
    return new InstanceModule_ProvidesIWAPropertiesUseCaseFactory(module, cookieUseCaseProvider, jsonCreatorProvider);
  }

  public static IIWAPropertiesUseCase providesIWAPropertiesUseCase(InstanceModule instance, ICookieUseCase cookieUseCase, IJSONCreator jsonCreator) {
    return Preconditions.checkNotNullFromProvides(instance.providesIWAPropertiesUseCase(cookieUseCase, jsonCreator));
  }
}
