package com.cylanix.sportsbook.di;

import android.webkit.WebChromeClient;

import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideWebChromeClientFactory implements Factory<WebChromeClient> {
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  public UIModule_ProvideWebChromeClientFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebChromeClient get() {
    return provideWebChromeClient(module, eventBusProvider.get());
  }

  public static UIModule_ProvideWebChromeClientFactory create(UIModule module, Provider<FutureEventBus> eventBusProvider) {
    return new UIModule_ProvideWebChromeClientFactory(module, eventBusProvider);
  }

  public static WebChromeClient provideWebChromeClient(UIModule instance, FutureEventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebChromeClient(eventBus));
  }
}
