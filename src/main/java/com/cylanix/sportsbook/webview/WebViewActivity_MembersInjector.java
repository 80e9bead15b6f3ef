package com.cylanix.sportsbook.webview;

import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.PermissionsPresenter;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.location.LocationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<PermissionsPresenter> permissionPresenterProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<LocationPresenter> locationHandlerProvider;

  private final Provider<AutoFillPresenter> autoFillPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewPresenter> presenterProvider, Provider<PermissionsPresenter> permissionPresenterProvider, Provider<ConfigProvider> configProviderProvider, Provider<LocationPresenter> locationHandlerProvider, Provider<AutoFillPresenter> autoFillPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionPresenterProvider = permissionPresenterProvider;
    this.configProviderProvider = configProviderProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.autoFillPresenterProvider = autoFillPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebViewPresenter> presenterProvider, Provider<PermissionsPresenter> permissionPresenterProvider, Provider<ConfigProvider> configProviderProvider, Provider<LocationPresenter> locationHandlerProvider, Provider<AutoFillPresenter> autoFillPresenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider, permissionPresenterProvider, configProviderProvider, locationHandlerProvider, autoFillPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPermissionPresenter(instance, permissionPresenterProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectAutoFillPresenter(instance, autoFillPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.presenter")
  public static void injectPresenter(WebViewActivity instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.permissionPresenter")
  public static void injectPermissionPresenter(WebViewActivity instance, PermissionsPresenter permissionPresenter) {
    instance.permissionPresenter = permissionPresenter;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.configProvider")
  public static void injectConfigProvider(WebViewActivity instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.locationHandler")
  public static void injectLocationHandler(WebViewActivity instance, LocationPresenter locationHandler) {
    instance.locationHandler = locationHandler;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.webview.WebViewActivity.autoFillPresenter")
  public static void injectAutoFillPresenter(WebViewActivity instance, AutoFillPresenter autoFillPresenter) {
    instance.autoFillPresenter = autoFillPresenter;
  }
}
