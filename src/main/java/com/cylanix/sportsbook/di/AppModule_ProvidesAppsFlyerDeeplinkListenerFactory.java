package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.awsdkutils.arch.crash.CrashReporter;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.tools.IUrlDecoder;
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration.DeepLinkListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppsFlyerDeeplinkListenerFactory implements Factory<DeepLinkListener> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<IUrlDecoder> urlDecoderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public AppModule_ProvidesAppsFlyerDeeplinkListenerFactory(AppModule module,
      Provider<EventBus> busProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<IUrlDecoder> urlDecoderProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.urlDecoderProvider = urlDecoderProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DeepLinkListener get() {
    return providesAppsFlyerDeeplinkListener(module, busProvider.get(), networkUtilProvider.get(), urlDecoderProvider.get(), crashReporterProvider.get());
  }

  public static AppModule_ProvidesAppsFlyerDeeplinkListenerFactory create(AppModule module, Provider<EventBus> busProvider, Provider<NetworkUtil> networkUtilProvider, Provider<IUrlDecoder> urlDecoderProvider, Provider<CrashReporter> crashReporterProvider) {
    return new AppModule_ProvidesAppsFlyerDeeplinkListenerFactory(module, busProvider, networkUtilProvider, urlDecoderProvider, crashReporterProvider);
  }

  public static DeepLinkListener providesAppsFlyerDeeplinkListener(AppModule instance, EventBus bus, NetworkUtil networkUtil, IUrlDecoder urlDecoder, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppsFlyerDeeplinkListener(bus, networkUtil, urlDecoder, crashReporter));
  }
}
