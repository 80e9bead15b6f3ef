package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesFileDownloadUseCaseFactory implements Factory<IFileDownloadUseCase> {
  private final InstanceModule module;

  private final Provider<IExternalUrlPresenter> urlPresenterProvider;

  public InstanceModule_ProvidesFileDownloadUseCaseFactory(InstanceModule module, Provider<IExternalUrlPresenter> urlPresenterProvider) {
    this.module = module;
    this.urlPresenterProvider = urlPresenterProvider;
  }

  @Override
  public IFileDownloadUseCase get() {
    return providesFileDownloadUseCase(module, urlPresenterProvider.get());
  }

  public static InstanceModule_ProvidesFileDownloadUseCaseFactory create(InstanceModule module, Provider<IExternalUrlPresenter> urlPresenterProvider) {
    return new InstanceModule_ProvidesFileDownloadUseCaseFactory(module, urlPresenterProvider);
  }

  public static IFileDownloadUseCase providesFileDownloadUseCase(InstanceModule instance, IExternalUrlPresenter urlPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesFileDownloadUseCase(urlPresenter));
  }
}
