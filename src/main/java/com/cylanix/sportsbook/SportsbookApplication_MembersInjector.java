package com.cylanix.sportsbook;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Logger;
import com.cylanix.android.awsdkutils.arch.crash.CrashReporter;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.config.AppLifecycleObserver;
import com.cylanix.sportsbook.di.FlavourUseCases;
import com.cylanix.sportsbook.di.FlowHost;
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SportsbookApplication_MembersInjector implements MembersInjector<SportsbookApplication> {
  private final Provider<FlowHost> fdFlowsProvider;

  private final Provider<FlavourUseCases> flavourUseCasesProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashloggerProvider;

  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppExperienceSwitcher> appExperienceSwitcherProvider;

  private final Provider<AppsFlyerIntegration.DeepLinkListener> appsFlyerDeeplinkListenerProvider;

  private final Provider<ISegmentWrapper> segmentWrapperProvider;

  public SportsbookApplication_MembersInjector(Provider<FlowHost> fdFlowsProvider, Provider<FlavourUseCases> flavourUseCasesProvider, Provider<Logger> loggerProvider, Provider<CrashReporter> crashloggerProvider, Provider<AppLifecycleObserver> lifecycleObserverProvider, Provider<FutureEventBus> busProvider, Provider<AppExperienceSwitcher> appExperienceSwitcherProvider, Provider<AppsFlyerIntegration.DeepLinkListener> appsFlyerDeeplinkListenerProvider, Provider<ISegmentWrapper> segmentWrapperProvider) {
    this.fdFlowsProvider = fdFlowsProvider;
    this.flavourUseCasesProvider = flavourUseCasesProvider;
    this.loggerProvider = loggerProvider;
    this.crashloggerProvider = crashloggerProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.busProvider = busProvider;
    this.appExperienceSwitcherProvider = appExperienceSwitcherProvider;
    this.appsFlyerDeeplinkListenerProvider = appsFlyerDeeplinkListenerProvider;
    this.segmentWrapperProvider = segmentWrapperProvider;
  }

  public static MembersInjector<SportsbookApplication> create(Provider<FlowHost> fdFlowsProvider, Provider<FlavourUseCases> flavourUseCasesProvider, Provider<Logger> loggerProvider, Provider<CrashReporter> crashloggerProvider, Provider<AppLifecycleObserver> lifecycleObserverProvider, Provider<FutureEventBus> busProvider, Provider<AppExperienceSwitcher> appExperienceSwitcherProvider, Provider<AppsFlyerIntegration.DeepLinkListener> appsFlyerDeeplinkListenerProvider, Provider<ISegmentWrapper> segmentWrapperProvider) {
    return new SportsbookApplication_MembersInjector(fdFlowsProvider, flavourUseCasesProvider, loggerProvider, crashloggerProvider, lifecycleObserverProvider, busProvider, appExperienceSwitcherProvider, appsFlyerDeeplinkListenerProvider, segmentWrapperProvider);
  }

  @Override
  public void injectMembers(SportsbookApplication instance) {
    injectFdFlows(instance, fdFlowsProvider.get());
    injectFlavourUseCases(instance, flavourUseCasesProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectCrashlogger(instance, crashloggerProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    injectBus(instance, busProvider.get());
    injectAppExperienceSwitcher(instance, appExperienceSwitcherProvider.get());
    injectAppsFlyerDeeplinkListener(instance, appsFlyerDeeplinkListenerProvider.get());
    injectSegmentWrapper(instance, segmentWrapperProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.fdFlows")
  public static void injectFdFlows(SportsbookApplication instance, FlowHost fdFlows) {
    instance.fdFlows = fdFlows;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.flavourUseCases")
  public static void injectFlavourUseCases(SportsbookApplication instance, FlavourUseCases flavourUseCases) {
    instance.flavourUseCases = flavourUseCases;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.logger")
  public static void injectLogger(SportsbookApplication instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.crashlogger")
  public static void injectCrashlogger(SportsbookApplication instance, CrashReporter crashlogger) {
    instance.crashlogger = crashlogger;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.lifecycleObserver")
  public static void injectLifecycleObserver(SportsbookApplication instance, AppLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.bus")
  public static void injectBus(SportsbookApplication instance, FutureEventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.appExperienceSwitcher")
  public static void injectAppExperienceSwitcher(SportsbookApplication instance, AppExperienceSwitcher appExperienceSwitcher) {
    instance.appExperienceSwitcher = appExperienceSwitcher;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.appsFlyerDeeplinkListener")
  public static void injectAppsFlyerDeeplinkListener(SportsbookApplication instance, AppsFlyerIntegration.DeepLinkListener appsFlyerDeeplinkListener) {
    instance.appsFlyerDeeplinkListener = appsFlyerDeeplinkListener;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.SportsbookApplication.segmentWrapper")
  public static void injectSegmentWrapper(SportsbookApplication instance, ISegmentWrapper segmentWrapper) {
    instance.segmentWrapper = segmentWrapper;
  }
}
