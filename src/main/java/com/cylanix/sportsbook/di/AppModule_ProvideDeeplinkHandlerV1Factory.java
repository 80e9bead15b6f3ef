package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDeeplinkHandlerV1Factory implements Factory<DeepLinkHandler> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<UriParser> uriParserProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public AppModule_ProvideDeeplinkHandlerV1Factory(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<UriParser> uriParserProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.uriParserProvider = uriParserProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public DeepLinkHandler get() {
    return provideDeeplinkHandlerV1(module, busProvider.get(), uriParserProvider.get(), networkUtilProvider.get());
  }

  public static AppModule_ProvideDeeplinkHandlerV1Factory create(AppModule module, Provider<FutureEventBus> busProvider, Provider<UriParser> uriParserProvider, Provider<NetworkUtil> networkUtilProvider) {
    return new AppModule_ProvideDeeplinkHandlerV1Factory(module, busProvider, uriParserProvider, networkUtilProvider);
  }

  public static DeepLinkHandler provideDeeplinkHandlerV1(AppModule instance, FutureEventBus bus, UriParser uriParser, NetworkUtil networkUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkHandlerV1(bus, uriParser, networkUtil));
  }
}
