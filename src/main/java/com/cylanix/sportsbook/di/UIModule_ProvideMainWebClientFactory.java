package com.cylanix.sportsbook.di;

import android.webkit.WebViewClient;

import com.cylanix.sportsbook.webview.policies.WebViewPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideMainWebClientFactory implements Factory<WebViewClient> {
  private final UIModule module;

  private final Provider<WebViewPolicy> webViewPolicyProvider;

  public UIModule_ProvideMainWebClientFactory(UIModule module,
      Provider<WebViewPolicy> webViewPolicyProvider) {
    this.module = module;
    this.webViewPolicyProvider = webViewPolicyProvider;
  }

  @Override
  public WebViewClient get() {
    return provideMainWebClient(module, webViewPolicyProvider.get());
  }

  public static UIModule_ProvideMainWebClientFactory create(UIModule module, Provider<WebViewPolicy> webViewPolicyProvider) {
    return new UIModule_ProvideMainWebClientFactory(module, webViewPolicyProvider);
  }

  public static WebViewClient provideMainWebClient(UIModule instance, WebViewPolicy webViewPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainWebClient(webViewPolicy));
  }
}
