/*
 * Builds the app's object graph and injects it into the application and into each Android type
 * that asks for its fields. A builder takes four required modules plus the library component,
 * creates defaults for the optional modules, and builds AppComponentImpl. That component's
 * initialize links each binding to its dependencies as providers. Most providers are wrapped so
 * each object is built once on first use and then shared. The application receives a dispatching
 * injector whose class-keyed map holds one subcomponent factory per registered type; when such an
 * object is injected, its subcomponent fills its fields from the parent's shared providers. Every
 * event bus used here comes from the library component.
 */
package com.cylanix.sportsbook.di;

import android.app.Application;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.facebook.react.ReactNativeHost;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Logger;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;
import com.cylanix.arch.base.BaseActivity_MembersInjector;
import com.cylanix.arch.base.BaseDialogFragment_MembersInjector;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.android.awsdkutils.arch.crash.CrashReporter;
import com.cylanix.di.LibraryComponent;
import com.cylanix.sportsbook.AppExperienceActivity;
import com.cylanix.sportsbook.AppExperienceActivity_MembersInjector;
import com.cylanix.sportsbook.MainActivity;
import com.cylanix.sportsbook.MainActivity_MembersInjector;
import com.cylanix.sportsbook.SportsbookApplication;
import com.cylanix.sportsbook.SportsbookApplication_MembersInjector;
import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase;
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider;
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase;
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour;
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour_MembersInjector;
import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour;
import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour_MembersInjector;
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour;
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour_MembersInjector;
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter;
import com.cylanix.sportsbook.behaviours.SelfUpdateBehaviourAdapter;
import com.cylanix.sportsbook.config.AppLifecycleObserver;
import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.PermissionsPresenter;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver;
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver_MembersInjector;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;
import com.cylanix.sportsbook.core.location.LocationPresenter;
import com.cylanix.sportsbook.core.location.LocationUseCase;
import com.cylanix.sportsbook.core.tools.IUrlDecoder;
import com.cylanix.sportsbook.core.tools.UriParser;
import com.cylanix.sportsbook.core.usecase.DateFactory;
import com.cylanix.sportsbook.core.usecase.DeviceInfo;
import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import com.cylanix.sportsbook.core.usecase.StaleLocationUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.debug.JSHelperInterface;
import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity;
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler;
import com.cylanix.sportsbook.deeplinks.DeeplinkDispatcherUseCase;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.flows.StateUseCase;
import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog;
import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog;
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver;
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver_MembersInjector;
import com.cylanix.sportsbook.permissions.PermissionsDialog;
import com.cylanix.sportsbook.permissions.PermissionsUseCase;
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment;
import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment_MembersInjector;
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.cylanix.sportsbook.reality.RealityChecksV2Dialog;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;
import com.cylanix.sportsbook.updates.DeprecationDialog;
import com.cylanix.sportsbook.updates.DeprecationUseCase;
import com.cylanix.sportsbook.updates.UpdatesPresenter;
import com.cylanix.sportsbook.webview.WebViewActivity;
import com.cylanix.sportsbook.webview.WebViewActivity_MembersInjector;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;
import com.cylanix.sportsbook.webview.policies.WebViewPolicy;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds only the builder entry point and the nested implementation classes; all real work happens
 * in AppComponentImpl and the subcomponents.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Private and empty, so the outer class is never instantiated; callers go through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty builder. Every build() produces a separate component whose
   * cached singletons are not shared with any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Each setter rejects null at once with a
   * NullPointerException, so a bad argument fails at the call site rather than later inside the
   * graph.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private BuildTypeConfigModule buildTypeConfigModule;

    /**
     * Optional: when left null, build() creates a default FlavourConfigModule.
     */
    private FlavourConfigModule flavourConfigModule;

    /**
     * Required: supplies most use cases, stores and presenters, so build() refuses to continue
     * without it.
     */
    private AppModule appModule;

    /**
     * Required: source of the analytics manager, advertising id, crash reporter and analytics
     * bridge bindings.
     */
    private AnalyticsModule analyticsModule;

    /**
     * Optional: defaulted in build(); supplies the auth provider and auth status checker.
     */
    private NetworkModule networkModule;

    /**
     * Optional: defaulted in build(); supplies the reality-check session, callback, environment
     * mapper and reality-check bindings.
     */
    private RCModule rCModule;

    /**
     * Optional: defaulted in build(); also kept directly by the component for the game timers
     * presenter.
     */
    private UIModule uIModule;

    /**
     * Optional: defaulted in build(); supplies the permission use case and permissions presenter.
     */
    private PermissionsModule permissionsModule;

    /**
     * Required: the only source of the three event buses handed out throughout the graph.
     */
    private LibraryComponent libraryComponent;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the module and returns this for chaining. Calling it twice keeps the last value.
     */
    public Builder buildTypeConfigModule(BuildTypeConfigModule buildTypeConfigModule) {
      this.buildTypeConfigModule = Preconditions.checkNotNull(buildTypeConfigModule);
      return this;
    }

    /**
     * Same contract as the other setters: a null argument throws NullPointerException, and a
     * repeat call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * The library component is held by reference, and the finished component asks it for buses on
     * every injection, so it must stay usable for as long as the component is.
     */
    public Builder libraryComponent(LibraryComponent libraryComponent) {
      this.libraryComponent = Preconditions.checkNotNull(libraryComponent);
      return this;
    }

    /**
     * Checks requirements in a fixed order, so the first missing one is the one reported. Example:
     * with only appModule and libraryComponent set, the call fails on buildTypeConfigModule before
     * anything else is looked at. Defaults are written into the builder's own fields, so a second
     * build() on the same builder reuses those default module objects but still gets a fresh
     * component.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(buildTypeConfigModule, BuildTypeConfigModule.class);
      // Each optional module left null is replaced by a new instance made with its no-argument
      // constructor.
      if (flavourConfigModule == null) {
        this.flavourConfigModule = new FlavourConfigModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (rCModule == null) {
        this.rCModule = new RCModule();
      }
      if (uIModule == null) {
        this.uIModule = new UIModule();
      }
      if (permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      // Checked last, after all defaults are filled, so a builder missing only this part still
      // runs the earlier default assignments before throwing.
      Preconditions.checkBuilderRequirement(libraryComponent, LibraryComponent.class);
      // Passes all nine values to the component, which keeps only uIModule and libraryComponent as
      // fields; the other modules live on only inside the providers built in initialize.
      return new AppComponentImpl(buildTypeConfigModule, flavourConfigModule, appModule, analyticsModule, networkModule, rCModule, uIModule, permissionsModule, libraryComponent);
    }
  }

  /**
   * Holds one Provider field per binding. Every field is assigned once inside initialize during
   * construction and never reassigned, so any get() made after construction finds a non-null
   * provider.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept so namedGameTimersPresenterV2 can call the module method directly on each use instead
     * of going through a cached provider.
     */
    private final UIModule uIModule;

    /**
     * Kept so injection methods and subcomponents can ask for event buses directly on every
     * injection, alongside the bridge providers that do the same.
     */
    private final LibraryComponent libraryComponent;

    /**
     * Self reference that the anonymous factory providers pass to every subcomponent factory,
     * giving subcomponents access to this component's providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Cached: one KeyValueStore feeds the app state, config and autofill bindings, so all of them
     * work on the same store.
     */
    private Provider<KeyValueStore> providesDefaultSharedPrefsProvider;

    private Provider<ProductStore> providesProductStoreProvider;

    /**
     * Bridge to the library component with no cache of its own; each get() asks the library
     * component again.
     */
    private Provider<FutureEventBus> provideFutureEventBusProvider;

    /**
     * Cached config, built from the build-type module and the shared KeyValueStore. The bridge,
     * starting URL, product, auth, deprecation client, web view policy, web presenter,
     * reality-check and React host bindings all take it, as do four injected types.
     */
    private Provider<ConfigProvider> provideConfigProvider;

    /**
     * Cached; needs both config and the plain event bus.
     */
    private Provider<StartingUrl> provideStartingUrlProvider;

    /**
     * Cached crash reporter, given to the application and to the AppsFlyer deep-link listener.
     */
    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<AdvertisingIdProvider> provideAdvertisingIdProvider;

    private Provider<NetworkUtil> providesConnectivityProvider;

    /**
     * Cached application instance from AppModule, needed by the advertising id provider and the
     * segment wrapper.
     */
    private Provider<Application> provideAppProvider;

    private Provider<Logger> provideLoggerProvider;

    /**
     * Cached date factory shared by the stale-location and deprecation use cases.
     */
    private Provider<DateFactory> proviesDateFactoryProvider;

    private Provider<AuthProvider> providesAuthProvider;

    private Provider<DeprecationNetworkClient> providesDeprecationNetworkClientProvider;

    /**
     * Cached host injected into MainActivity and built from eight inputs, including the
     * reality-check binding and its session.
     */
    private Provider<ReactNativeHost> providesReactNativeHostProvider;

    private Provider<AnalyticsDataUseCase> provideAnalyticsDataUseCaseProvider;

    /**
     * Unscoped: each get() runs the module method again. It has the same type as the remote value
     * getter below; only the field and the factory tell them apart.
     */
    private Provider<GetAsyncValue> providesGetLocalConfigValueProvider;

    /**
     * Unscoped: each get() asks AppModule again.
     */
    private Provider<DeviceInfo> providesDeviceInfoProvider;

    private Provider<UpdateLocalConfigUseCase> providesUpdateLocalConfigUseCaseProvider;

    /**
     * Unscoped counterpart of the local value getter, consumed only by the shared-prefs update use
     * case.
     */
    private Provider<GetAsyncValue> providesGetRemoteConfigValueProvider;

    private Provider<UpdateSharedPrefsWithConfigUseCase> providesUpdateSharedPrefsWithConfigUseCaseProvider;

    /**
     * Bridge to the library component with no cache; its null check happens on each get().
     */
    private Provider<StickyEventBus> providesStickyEventBusProvider;

    private Provider<StaleLocationUseCase> providesStaleLocationUseCaseProvider;

    private Provider<AppStateProvider> providesAppStateProvider;

    private Provider<PermissionsUseCase> providesPermissionUseCaseProvider;

    private Provider<WrapperWebBridgeUseCase> provideBridgeUseCaseProvider;

    private Provider<IStateStore> providesStateStoreProvider;

    private Provider<SportsBookCookieManager> providesSportsBookCookieManagerProvider;

    /**
     * Plain event bus bridge with no cache. Receivers and behaviours get this bus, while
     * activities and dialogs get the sticky one.
     */
    private Provider<EventBus> provideEventBusProvider;

    private Provider<StateUseCase> provideStateUseCaseProvider;

    private Provider<ProductAreaUseCase> providesProductUseCaseProvider;

    private Provider<IAnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<IUrlDecoder> provideUrlDecoderProvider;

    /**
     * Cached AppsFlyer deep-link listener; it must exist before the segment wrapper, which takes
     * it as an input.
     */
    private Provider<AppsFlyerIntegration.DeepLinkListener> providesAppsFlyerDeeplinkListenerProvider;

    private Provider<ISegmentWrapper> providesSegmentWrapperProvider;

    private Provider<DeferredDeeplinkUseCase> providesDeferredDeeplinkUseCaseProvider;

    private Provider<UriParser> provideUriParserProvider;

    private Provider<DeeplinkDispatcherUseCase> providesDeeplinkDispatcherUseCaseProvider;

    private Provider<DeepLinkHandler> provideDeeplinkHandlerV1Provider;

    private Provider<LocationUseCase> providesLocationUseCaseProvider;

    private Provider<LaunchV2ExperienceUseCase> providesLaunchV2ExperienceUseCaseProvider;

    private Provider<ActivityResultUseCase> providesActivityResultUseCaseProvider;

    private Provider<AutoFillPresenter> providesAutoFillPresenterProvider;

    private Provider<AutoFillUseCase> providesAutoFillUseCaseProvider;

    /**
     * Cached aggregate of fourteen use-case providers, handed to the application once.
     */
    private Provider<FlowHost> flowHostProvider;

    private Provider<AuthStatusChecker> providesAuthStatusCheckerProvider;

    private Provider<DeprecationUseCase> provideDeprecationUseCaseProvider;

    private Provider<ClientAuthFailureUseCase> providesClientAuthFailureUseCaseProvider;

    private Provider<RestrictNonUSAccessUseCase> providesRestrictNonUSAccessUseCaseProvider;

    /**
     * Cached aggregate of the deprecation, client auth failure and non-US access use cases.
     */
    private Provider<FlavourUseCases> flavourUseCasesProvider;

    /**
     * Cached session shared by the reality-check binding and the React host, so both see one
     * session object.
     */
    private Provider<IRealityCheckV2SessionProvider> provideRealityCheckSessionProvider;

    private Provider<AppLifecycleObserver> providesAppObserverProvider;

    private Provider<AppExperienceSwitcher> providesAppExperienceSwitcherProvider;

    private Provider<WebViewPolicy> providesMainWebViewPolicyProvider;

    private Provider<WebViewClient> provideMainWebClientProvider;

    private Provider<WebChromeClient> provideWebChromeClientProvider;

    private Provider<JSHelperInterface> provideHelperProvider;

    private Provider<AnalyticsManagerBridgeInterface> providesAnalyticsManagerBridgeInterfaceProvider;

    private Provider<WebViewPresenter> providesWebViewPresenterProvider;

    private Provider<PermissionsPresenter> providesPermissionsPresenterProvider;

    private Provider<LocationPresenter> providesLocationPresenterProvider;

    private Provider<IRealityCheckV2Presenter> providesRealityCheckV2PresenterProvider;

    private Provider<IRealityCheckCallback> provideIRealityCheckCallbackProvider;

    /**
     * Unscoped: a new mapper is requested each time the reality-check binding is first built.
     */
    private Provider<IRealityCheckEnvironmentMapper> providesRealityCheckEnvironmentMapperProvider;

    private Provider<IRealityCheck> providesRealityCheckProvider;

    private Provider<UpdatesPresenter> providesUpdatesPresenterProvider;

    private Provider<FlavourUpdateBehaviourAdapter> provideUpdateFlavourBehaviourAdapterProvider;

    /**
     * Each of the seventeen factory provider fields below returns a new factory on every get().
     * They are read only through the class map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
     */
    private Provider<InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory> appUpdateBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory> appDeprecationBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory> hackInjectionFragmentSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory> locationServiceChangeReceiverSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent.Factory> appExperienceActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory> networkChangeReceiverSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory> deprecationDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory> deprecatedPackageUninstalledDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory> permissionsDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory> deprecatedPackagePromptDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory> deepLinkDispatcherActivitySubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory> appExperienceBehaviourSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent.Factory> autoFillPromoteDialogSubcomponentFactoryProvider;

    private Provider<InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory> realityChecksV2DialogSubcomponentFactoryProvider;

    private Provider<FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent.Factory> selfUpdateBehaviourAdapterSubcomponentFactoryProvider;

    /**
     * Only two parameters are stored as fields; all nine are passed to initialize, which turns the
     * modules into providers.
     */
    private AppComponentImpl(BuildTypeConfigModule buildTypeConfigModuleParam,
        FlavourConfigModule flavourConfigModuleParam, AppModule appModuleParam, AnalyticsModule analyticsModuleParam, NetworkModule networkModuleParam, RCModule rCModuleParam, UIModule uIModuleParam, PermissionsModule permissionsModuleParam, LibraryComponent libraryComponentParam) {
      this.libraryComponent = libraryComponentParam;
      this.uIModule = uIModuleParam;

      // Must run inside the constructor so that no method can see a null provider field.
      initialize(buildTypeConfigModuleParam, flavourConfigModuleParam, appModuleParam, analyticsModuleParam, networkModuleParam, rCModuleParam, uIModuleParam, permissionsModuleParam, libraryComponentParam);

    }

    /**
     * Unscoped: returns a new presenter on each call. The bus is fetched straight from the library
     * component and the cookie manager is the one shared instance. Throws NullPointerException if
     * the library component returns a null bus.
     */
    private GameTimersPresenterV2 namedGameTimersPresenterV2() {
      return UIModule_ProvideGameTimersV2PresenterFactory.provideGameTimersV2Presenter(uIModule, Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus()), providesSportsBookCookieManagerProvider.get());
    }

    /**
     * Builds a new injector and map on each call. The string-keyed map is empty, so lookups rely
     * on the class-keyed entries alone. When given an object, the injector finds the factory
     * provider for its class, creates a subcomponent for that object and injects it; a class with
     * no entry makes it throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Seventeen entries, matching the expected size. ImmutableMap.Builder throws
     * IllegalArgumentException at build() if a class is put twice. Keys match an object's runtime
     * class exactly, so a subclass of a listed type has no entry of its own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Each raw Provider cast widens a typed factory provider to the map's value type. Example: a
      // RealityChecksV2Dialog lookup reaches realityChecksV2DialogSubcomponentFactoryProvider,
      // whose get() returns a new RealityChecksV2DialogSubcomponentFactory bound to this
      // component.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(17).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(HackInjectionFragment.class, (Provider) hackInjectionFragmentSubcomponentFactoryProvider).put(AppExperienceActivity.class, (Provider) appExperienceActivitySubcomponentFactoryProvider).put(NetworkChangeReceiver.class, (Provider) networkChangeReceiverSubcomponentFactoryProvider).put(PermissionsDialog.class, (Provider) permissionsDialogSubcomponentFactoryProvider).put(DeprecationDialog.class, (Provider) deprecationDialogSubcomponentFactoryProvider).put(DeprecatedPackagePromptDialog.class, (Provider) deprecatedPackagePromptDialogSubcomponentFactoryProvider).put(DeprecatedPackageUninstalledDialog.class, (Provider) deprecatedPackageUninstalledDialogSubcomponentFactoryProvider).put(LocationServiceChangeReceiver.class, (Provider) locationServiceChangeReceiverSubcomponentFactoryProvider).put(AppUpdateBehaviour.class, (Provider) appUpdateBehaviourSubcomponentFactoryProvider).put(AppDeprecationBehaviour.class, (Provider) appDeprecationBehaviourSubcomponentFactoryProvider).put(DeepLinkDispatcherActivity.class, (Provider) deepLinkDispatcherActivitySubcomponentFactoryProvider).put(AppExperienceBehaviour.class, (Provider) appExperienceBehaviourSubcomponentFactoryProvider).put(AutoFillPromoteDialog.class, (Provider) autoFillPromoteDialogSubcomponentFactoryProvider).put(RealityChecksV2Dialog.class, (Provider) realityChecksV2DialogSubcomponentFactoryProvider).put(SelfUpdateBehaviourAdapter.class, (Provider) selfUpdateBehaviourAdapterSubcomponentFactoryProvider).build();
    }

    /**
     * Builds the provider graph without creating any bound object; instances appear only when a
     * provider's get() is first called during injection. Order matters because each create() call
     * receives the current value of a field, so a dependency's field must be set before any line
     * that passes it. Example: the shared-prefs provider is assigned before the app-state and
     * config providers that take it; moving it below them would hand their factories null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BuildTypeConfigModule buildTypeConfigModuleParam,
        final FlavourConfigModule flavourConfigModuleParam, final AppModule appModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final RCModule rCModuleParam, final UIModule uIModuleParam,
        final PermissionsModule permissionsModuleParam, final LibraryComponent libraryComponentParam) {
      // The subcomponent factory providers depend only on appComponentImpl, so their place in this
      // method does not matter. Each get() builds a new factory.
      this.webViewActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory get() {
          // Passing the component, not individual providers, lets the subcomponent read whichever
          // provider fields it needs at injection time.
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.hackInjectionFragmentSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory get() {
          return new HackInjectionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.appExperienceActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent.Factory get() {
          return new AppExperienceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.networkChangeReceiverSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory get() {
          return new NetworkChangeReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.permissionsDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory get() {
          return new PermissionsDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deprecationDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory get() {
          return new DeprecationDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deprecatedPackagePromptDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory get() {
          return new DeprecatedPackagePromptDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.deprecatedPackageUninstalledDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory get() {
          return new DeprecatedPackageUninstalledDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.locationServiceChangeReceiverSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory get() {
          return new LocationServiceChangeReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      this.appUpdateBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory get() {
          return new AppUpdateBehaviourSubcomponentFactory(appComponentImpl);
        }
      };
      this.appDeprecationBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory get() {
          return new AppDeprecationBehaviourSubcomponentFactory(appComponentImpl);
        }
      };
      this.deepLinkDispatcherActivitySubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory get() {
          return new DeepLinkDispatcherActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.appExperienceBehaviourSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory get() {
          return new AppExperienceBehaviourSubcomponentFactory(appComponentImpl);
        }
      };
      this.autoFillPromoteDialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent.Factory get() {
          return new AutoFillPromoteDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.realityChecksV2DialogSubcomponentFactoryProvider = new Provider<InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory>() {
        @Override
        public InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory get() {
          return new RealityChecksV2DialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.selfUpdateBehaviourAdapterSubcomponentFactoryProvider = new Provider<FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent.Factory>() {
        @Override
        public FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent.Factory get() {
          return new SelfUpdateBehaviourAdapterSubcomponentFactory(appComponentImpl);
        }
      };
      // Unscoped getters: every get() runs the module method again instead of reusing an earlier
      // result.
      this.providesGetLocalConfigValueProvider = AppModule_ProvidesGetLocalConfigValueFactory.create(appModuleParam);
      this.providesDeviceInfoProvider = AppModule_ProvidesDeviceInfoFactory.create(appModuleParam);
      // DoubleCheck caches the first result with thread-safe locking. The update use case is built
      // once per component and takes one local value getter and one device info at that moment.
      this.providesUpdateLocalConfigUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesUpdateLocalConfigUseCaseFactory.create(appModuleParam, providesGetLocalConfigValueProvider, providesDeviceInfoProvider));
      this.providesGetRemoteConfigValueProvider = AppModule_ProvidesGetRemoteConfigValueFactory.create(appModuleParam);
      // Cached like the local update use case, but it reads through the remote value getter set
      // just above.
      this.providesUpdateSharedPrefsWithConfigUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory.create(appModuleParam, providesGetRemoteConfigValueProvider));
      // Library bridges are plain providers. They ask the library component on each get() and
      // throw NullPointerException if it returns null.
      this.providesStickyEventBusProvider = new ProvidesStickyEventBusProvider(libraryComponentParam);
      // Set before the stale-location and deprecation use cases, which both capture it.
      this.proviesDateFactoryProvider = DoubleCheck.provider(AppModule_ProviesDateFactoryFactory.create(appModuleParam));
      // Captures the sticky bus bridge and the date factory, both assigned on the lines above.
      this.providesStaleLocationUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesStaleLocationUseCaseFactory.create(appModuleParam, providesStickyEventBusProvider, proviesDateFactoryProvider));
      this.provideFutureEventBusProvider = new ProvideFutureEventBusProvider(libraryComponentParam);
      // Assigned ahead of app state, config and autofill, all of which take it.
      this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvidesDefaultSharedPrefsFactory.create(appModuleParam));
      // App state is built from the shared KeyValueStore and later shared by the permission,
      // analytics, autofill, deprecation, web presenter and permissions presenter bindings.
      this.providesAppStateProvider = DoubleCheck.provider(AppModule_ProvidesAppStateProviderFactory.create(appModuleParam, providesDefaultSharedPrefsProvider));
      // Permission use case takes the future bus and app state. The permissions presenter further
      // down is a separate binding from the same module.
      this.providesPermissionUseCaseProvider = DoubleCheck.provider(PermissionsModule_ProvidesPermissionUseCaseFactory.create(permissionsModuleParam, provideFutureEventBusProvider, providesAppStateProvider));
      // Config must come before the bridge, starting URL, product, auth and later bindings that
      // capture it.
      this.provideConfigProvider = DoubleCheck.provider(BuildTypeConfigModule_ProvideConfigProviderFactory.create(buildTypeConfigModuleParam, providesDefaultSharedPrefsProvider));
      this.provideBridgeUseCaseProvider = DoubleCheck.provider(AppModule_ProvideBridgeUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider, provideConfigProvider));
      // State store and cookie manager take no inputs; their single instances are shared by the
      // state use case, auth, web view policy, reality check and web presenter.
      this.providesStateStoreProvider = DoubleCheck.provider(AppModule_ProvidesStateStoreFactory.create(appModuleParam));
      this.providesSportsBookCookieManagerProvider = DoubleCheck.provider(AppModule_ProvidesSportsBookCookieManagerFactory.create(appModuleParam));
      // The plain event bus bridge is set here because the starting URL on the next line needs it.
      this.provideEventBusProvider = new ProvideEventBusProvider(libraryComponentParam);
      this.provideStartingUrlProvider = DoubleCheck.provider(UIModule_ProvideStartingUrlFactory.create(uIModuleParam, provideConfigProvider, provideEventBusProvider));
      // Combines the future bus, state store, cookie manager and starting URL, all assigned above.
      this.provideStateUseCaseProvider = DoubleCheck.provider(AppModule_ProvideStateUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider, providesStateStoreProvider, providesSportsBookCookieManagerProvider, provideStartingUrlProvider));
      this.providesProductStoreProvider = DoubleCheck.provider(AppModule_ProvidesProductStoreFactory.create(appModuleParam));
      // Uses the plain event bus, not the future bus, together with the product store and config.
      this.providesProductUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesProductUseCaseFactory.create(appModuleParam, provideEventBusProvider, providesProductStoreProvider, provideConfigProvider));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModuleParam));
      this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
      // Needs the application provider set on the previous line.
      this.provideAdvertisingIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdvertisingIdProviderFactory.create(analyticsModuleParam, provideAppProvider));
      this.providesConnectivityProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityFactory.create(appModuleParam));
      this.provideUrlDecoderProvider = DoubleCheck.provider(UIModule_ProvideUrlDecoderFactory.create(uIModuleParam));
      this.provideCrashReporterProvider = DoubleCheck.provider(AnalyticsModule_ProvideCrashReporterFactory.create(analyticsModuleParam));
      // The deep-link listener depends on the event bus, connectivity, URL decoder and crash
      // reporter, so all four are set above it. It must also precede the segment wrapper that
      // takes it.
      this.providesAppsFlyerDeeplinkListenerProvider = DoubleCheck.provider(AppModule_ProvidesAppsFlyerDeeplinkListenerFactory.create(appModuleParam, provideEventBusProvider, providesConnectivityProvider, provideUrlDecoderProvider, provideCrashReporterProvider));
      // Takes the application and the listener; this wrapper is later shared with analytics data,
      // the React host and the application itself.
      this.providesSegmentWrapperProvider = DoubleCheck.provider(AppModule_ProvidesSegmentWrapperFactory.create(appModuleParam, provideAppProvider, providesAppsFlyerDeeplinkListenerProvider));
      // Analytics data use case gathers the future bus, analytics manager, advertising id, app
      // state and segment wrapper.
      this.provideAnalyticsDataUseCaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsDataUseCaseFactory.create(analyticsModuleParam, provideFutureEventBusProvider, provideAnalyticsManagerProvider, provideAdvertisingIdProvider, providesAppStateProvider, providesSegmentWrapperProvider));
      this.providesDeferredDeeplinkUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesDeferredDeeplinkUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.provideUriParserProvider = DoubleCheck.provider(UIModule_ProvideUriParserFactory.create(uIModuleParam));
      // Deep-link handler is set before the dispatcher use case, which takes it along with the
      // plain event bus.
      this.provideDeeplinkHandlerV1Provider = DoubleCheck.provider(AppModule_ProvideDeeplinkHandlerV1Factory.create(appModuleParam, provideFutureEventBusProvider, provideUriParserProvider, providesConnectivityProvider));
      this.providesDeeplinkDispatcherUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesDeeplinkDispatcherUseCaseFactory.create(appModuleParam, provideDeeplinkHandlerV1Provider, provideEventBusProvider));
      this.providesLocationUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesLocationUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.providesLaunchV2ExperienceUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesLaunchV2ExperienceUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.providesActivityResultUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesActivityResultUseCaseFactory.create(appModuleParam, provideFutureEventBusProvider));
      // The autofill presenter comes before the autofill use case. The same cached presenter also
      // goes into each WebViewActivity.
      this.providesAutoFillPresenterProvider = DoubleCheck.provider(AppModule_ProvidesAutoFillPresenterFactory.create(appModuleParam, provideEventBusProvider));
      this.providesAutoFillUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesAutoFillUseCaseFactory.create(appModuleParam, provideEventBusProvider, providesDefaultSharedPrefsProvider, providesAutoFillPresenterProvider, providesStateStoreProvider, providesAppStateProvider));
      // FlowHost receives fourteen providers rather than instances, so building this provider
      // creates none of the use cases.
      this.flowHostProvider = DoubleCheck.provider(FlowHost_Factory.create(providesUpdateLocalConfigUseCaseProvider, providesUpdateSharedPrefsWithConfigUseCaseProvider, providesStaleLocationUseCaseProvider, providesPermissionUseCaseProvider, provideBridgeUseCaseProvider, provideStateUseCaseProvider, providesProductUseCaseProvider, provideAnalyticsDataUseCaseProvider, providesDeferredDeeplinkUseCaseProvider, providesDeeplinkDispatcherUseCaseProvider, providesLocationUseCaseProvider, providesLaunchV2ExperienceUseCaseProvider, providesActivityResultUseCaseProvider, providesAutoFillUseCaseProvider));
      // Auth provider takes config and the cookie manager; the deprecation client and web view
      // policy below depend on it.
      this.providesAuthProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthProviderFactory.create(networkModuleParam, provideConfigProvider, providesSportsBookCookieManagerProvider));
      this.providesAuthStatusCheckerProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthStatusCheckerFactory.create(networkModuleParam, provideFutureEventBusProvider));
      // The deprecation network client needs auth, the auth status checker and the analytics
      // manager, all set above.
      this.providesDeprecationNetworkClientProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesDeprecationNetworkClientFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, provideConfigProvider, providesAuthProvider, providesAuthStatusCheckerProvider, provideAnalyticsManagerProvider));
      // Deprecation use case combines the network client, app state and the shared date factory.
      this.provideDeprecationUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvideDeprecationUseCaseFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider, providesDeprecationNetworkClientProvider, providesAppStateProvider, proviesDateFactoryProvider));
      this.providesClientAuthFailureUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory.create(flavourConfigModuleParam, provideEventBusProvider));
      this.providesRestrictNonUSAccessUseCaseProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider));
      // Aggregates the three flavour use cases set on the lines above.
      this.flavourUseCasesProvider = DoubleCheck.provider(FlavourUseCases_Factory.create(provideDeprecationUseCaseProvider, providesClientAuthFailureUseCaseProvider, providesRestrictNonUSAccessUseCaseProvider));
      // The raw casts let the factory's provider be stored under the field's declared type; the
      // unchecked warning is suppressed on this method.
      this.provideLoggerProvider = DoubleCheck.provider((Provider) (Provider) BuildTypeConfigModule_ProvideLoggerFactory.create(buildTypeConfigModuleParam));
      this.providesAppObserverProvider = DoubleCheck.provider(AppModule_ProvidesAppObserverFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.providesAppExperienceSwitcherProvider = DoubleCheck.provider(AppModule_ProvidesAppExperienceSwitcherFactory.create(appModuleParam, provideEventBusProvider));
      // Web view policy needs six inputs, including connectivity, cookie manager, auth, config and
      // state store, so it is placed after all of them.
      this.providesMainWebViewPolicyProvider = DoubleCheck.provider(UIModule_ProvidesMainWebViewPolicyFactory.create(uIModuleParam, provideFutureEventBusProvider, providesConnectivityProvider, providesSportsBookCookieManagerProvider, providesAuthProvider, provideConfigProvider, providesStateStoreProvider));
      // The main web client wraps the cached policy, so every web client user sees one policy
      // object.
      this.provideMainWebClientProvider = DoubleCheck.provider(UIModule_ProvideMainWebClientFactory.create(uIModuleParam, providesMainWebViewPolicyProvider));
      this.provideWebChromeClientProvider = DoubleCheck.provider(UIModule_ProvideWebChromeClientFactory.create(uIModuleParam, provideFutureEventBusProvider));
      // Raw cast for the same reason as the logger; the helper is built once from the build-type
      // module.
      this.provideHelperProvider = DoubleCheck.provider((Provider) BuildTypeConfigModule_ProvideHelperFactory.create(buildTypeConfigModuleParam));
      this.providesAnalyticsManagerBridgeInterfaceProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory.create(analyticsModuleParam));
      // The web view presenter takes nine providers. Its first get() builds any of them not yet
      // cached, such as the web client and, through it, the policy.
      this.providesWebViewPresenterProvider = DoubleCheck.provider(UIModule_ProvidesWebViewPresenterFactory.create(uIModuleParam, provideFutureEventBusProvider, provideStartingUrlProvider, provideConfigProvider, provideMainWebClientProvider, provideWebChromeClientProvider, provideHelperProvider, providesAppStateProvider, providesSportsBookCookieManagerProvider, providesAnalyticsManagerBridgeInterfaceProvider));
      // Separate binding from the permission use case, built from the same future bus and app
      // state.
      this.providesPermissionsPresenterProvider = DoubleCheck.provider(PermissionsModule_ProvidesPermissionsPresenterFactory.create(permissionsModuleParam, provideFutureEventBusProvider, providesAppStateProvider));
      this.providesLocationPresenterProvider = DoubleCheck.provider(AppModule_ProvidesLocationPresenterFactory.create(appModuleParam, provideFutureEventBusProvider));
      this.providesRealityCheckV2PresenterProvider = DoubleCheck.provider(AppModule_ProvidesRealityCheckV2PresenterFactory.create(appModuleParam, provideFutureEventBusProvider));
      // Reality-check session and callback use raw casts; the callback also takes the sticky bus
      // bridge.
      this.provideRealityCheckSessionProvider = DoubleCheck.provider((Provider) RCModule_ProvideRealityCheckSessionProviderFactory.create(rCModuleParam));
      this.provideIRealityCheckCallbackProvider = DoubleCheck.provider((Provider) RCModule_ProvideIRealityCheckCallbackFactory.create(rCModuleParam, providesStickyEventBusProvider));
      // Left unscoped, unlike its neighbours, so no single mapper is cached.
      this.providesRealityCheckEnvironmentMapperProvider = RCModule_ProvidesRealityCheckEnvironmentMapperFactory.create(rCModuleParam);
      // The reality-check binding takes the session and callback set just above, so it sees the
      // same cached session the React host receives.
      this.providesRealityCheckProvider = DoubleCheck.provider(RCModule_ProvidesRealityCheckFactory.create(rCModuleParam, provideConfigProvider, providesStateStoreProvider, provideRealityCheckSessionProvider, provideIRealityCheckCallbackProvider, providesRealityCheckEnvironmentMapperProvider));
      // The React host comes late because it needs the switcher, the reality-check binding and the
      // segment wrapper, all assigned earlier.
      this.providesReactNativeHostProvider = DoubleCheck.provider(AppModule_ProvidesReactNativeHostFactory.create(appModuleParam, provideConfigProvider, provideFutureEventBusProvider, providesAppExperienceSwitcherProvider, providesDefaultSharedPrefsProvider, providesRealityCheckProvider, provideRealityCheckSessionProvider, providesSegmentWrapperProvider));
      this.providesUpdatesPresenterProvider = DoubleCheck.provider(FlavourConfigModule_ProvidesUpdatesPresenterFactory.create(flavourConfigModuleParam, provideFutureEventBusProvider));
      // The flavour update adapter needs the updates presenter from the previous line; it is
      // injected into AppUpdateBehaviour.
      this.provideUpdateFlavourBehaviourAdapterProvider = DoubleCheck.provider(FlavourConfigModule_ProvideUpdateFlavourBehaviourAdapterFactory.create(flavourConfigModuleParam, providesUpdatesPresenterProvider, provideEventBusProvider));
    }

    /**
     * Entry point for the application object; the real work happens in the method it calls.
     */
    @Override
    public void inject(SportsbookApplication application) {
      injectSportsbookApplication(application);
    }

    /**
     * Sets fields in a fixed order. The first get() of each cached provider builds its whole
     * dependency chain here, so an exception from any module method on that chain appears during
     * application injection. Later calls return the same objects.
     */
    @CanIgnoreReturnValue
    private SportsbookApplication injectSportsbookApplication(SportsbookApplication instance) {
      // Gives the application a dispatching injector whose map holds all seventeen subcomponent
      // factory providers.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The first get() builds FlowHost once; it holds providers for fourteen use cases.
      SportsbookApplication_MembersInjector.injectFdFlows(instance, flowHostProvider.get());
      SportsbookApplication_MembersInjector.injectFlavourUseCases(instance, flavourUseCasesProvider.get());
      SportsbookApplication_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      SportsbookApplication_MembersInjector.injectCrashlogger(instance, provideCrashReporterProvider.get());
      SportsbookApplication_MembersInjector.injectLifecycleObserver(instance, providesAppObserverProvider.get());
      // Fetches the future bus straight from the library component rather than through the bridge
      // provider; both paths make the same call and null check.
      SportsbookApplication_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus()));
      SportsbookApplication_MembersInjector.injectAppExperienceSwitcher(instance, providesAppExperienceSwitcherProvider.get());
      // The listener is cached, so this is the same instance the segment wrapper on the next line
      // was built with.
      SportsbookApplication_MembersInjector.injectAppsFlyerDeeplinkListener(instance, providesAppsFlyerDeeplinkListenerProvider.get());
      SportsbookApplication_MembersInjector.injectSegmentWrapper(instance, providesSegmentWrapperProvider.get());
      return instance;
    }

    /**
     * Adapts the library component's future bus to a Provider so factories can take it like any
     * other binding. It caches nothing.
     */
    private static final class ProvideFutureEventBusProvider implements Provider<FutureEventBus> {
      private final LibraryComponent libraryComponent;

      ProvideFutureEventBusProvider(LibraryComponent libraryComponent) {
        this.libraryComponent = libraryComponent;
      }

      /**
       * Throws NullPointerException if the library component returns null; otherwise returns
       * whatever that component hands out.
       */
      @Override
      public FutureEventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.provideFutureEventBus());
      }
    }

    /**
     * Same bridge pattern for the plain event bus used by receivers, behaviours and several use
     * cases.
     */
    private static final class ProvideEventBusProvider implements Provider<EventBus> {
      private final LibraryComponent libraryComponent;

      ProvideEventBusProvider(LibraryComponent libraryComponent) {
        this.libraryComponent = libraryComponent;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.provideEventBus());
      }
    }

    /**
     * Same bridge pattern for the sticky bus used by activities, dialogs, the stale-location use
     * case and the reality-check callback.
     */
    private static final class ProvidesStickyEventBusProvider implements Provider<StickyEventBus> {
      private final LibraryComponent libraryComponent;

      ProvidesStickyEventBusProvider(LibraryComponent libraryComponent) {
        this.libraryComponent = libraryComponent;
      }

      @Override
      public StickyEventBus get() {
        return Preconditions.checkNotNullFromComponent(libraryComponent.providesStickyEventBus());
      }
    }
  }

  /**
   * Holds only the parent component. A new one is made for each dispatch, and it keeps no state
   * between activities.
   */
  private static final class WebViewActivitySubcomponentFactory implements InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Rejects a null activity with NullPointerException, then returns a new subcomponent; the
     * dispatching injector calls inject on it right away.
     */
    @Override
    public InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity subcomponent with no bindings of its own; every value it injects comes from the
   * parent's providers or the library component.
   */
  private static final class WebViewActivitySubcomponentImpl implements InjectionContributingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Sets fields base-first: the dispatching injector and sticky bus from the base classes, then
     * the five WebViewActivity fields. All five come from cached providers, so every
     * WebViewActivity from this component shares the same presenters and config.
     */
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Gives the activity its own dispatching injector, built from the same seventeen-entry map,
      // for the fragments and dialogs it hosts.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Sticky bus is read from the library component on each injection, with a
      // NullPointerException if it returns null.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      // The first get() here may build the web view presenter and its chain of web client, policy,
      // helper and analytics bridge.
      WebViewActivity_MembersInjector.injectPresenter(instance, appComponentImpl.providesWebViewPresenterProvider.get());
      WebViewActivity_MembersInjector.injectPermissionPresenter(instance, appComponentImpl.providesPermissionsPresenterProvider.get());
      WebViewActivity_MembersInjector.injectConfigProvider(instance, appComponentImpl.provideConfigProvider.get());
      WebViewActivity_MembersInjector.injectLocationHandler(instance, appComponentImpl.providesLocationPresenterProvider.get());
      // The same cached autofill presenter that the autofill use case holds, so both act on one
      // object.
      WebViewActivity_MembersInjector.injectAutoFillPresenter(instance, appComponentImpl.providesAutoFillPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern as the WebViewActivity factory: a null activity throws
   * NullPointerException, and each call returns a new subcomponent.
   */
  private static final class MainActivitySubcomponentFactory implements InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // Null check before the subcomponent is made, so a null activity never reaches injection.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity subcomponent that draws all its values from the parent component.
   */
  private static final class MainActivitySubcomponentImpl implements InjectionContributingModule_ContributeMainActivity.MainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Unlike the other activities, it sets no dispatching injector and no base-class bus; only
     * MainActivity's own four fields are filled.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      MainActivity_MembersInjector.injectProvider(instance, appComponentImpl.provideConfigProvider.get());
      // Cached presenter, distinct from the reality-check binding built for the React host.
      MainActivity_MembersInjector.injectRealityCheckV2Presenter(instance, appComponentImpl.providesRealityCheckV2PresenterProvider.get());
      // The first get() builds the React host together with the reality-check binding and session
      // it takes.
      MainActivity_MembersInjector.injectHost(instance, appComponentImpl.providesReactNativeHostProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern: a null fragment throws NullPointerException, and each call returns a new
   * subcomponent.
   */
  private static final class HackInjectionFragmentSubcomponentFactory implements InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HackInjectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent create(HackInjectionFragment fragment) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(fragment);
      return new HackInjectionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Per-fragment subcomponent that draws all its values from the parent component.
   */
  private static final class HackInjectionFragmentSubcomponentImpl implements InjectionContributingModule_ContributeHackInjectionFragmentFragment.HackInjectionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HackInjectionFragmentSubcomponentImpl hackInjectionFragmentSubcomponentImpl = this;

    private HackInjectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HackInjectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(HackInjectionFragment fragment) {
      injectHackInjectionFragment(fragment);
    }

    /**
     * Sets the fragment's dispatching injector first, then its three own fields. Only the game
     * timers presenter is built fresh per injection; config is the shared instance.
     */
    @CanIgnoreReturnValue
    private HackInjectionFragment injectHackInjectionFragment(HackInjectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Calls the unscoped helper, so two fragments never share a game timers presenter.
      HackInjectionFragment_MembersInjector.injectGameTimersPresenter(instance, appComponentImpl.namedGameTimersPresenterV2());
      HackInjectionFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      HackInjectionFragment_MembersInjector.injectConfigProvider(instance, appComponentImpl.provideConfigProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern: a null activity throws NullPointerException, and each call returns a new
   * subcomponent.
   */
  private static final class AppExperienceActivitySubcomponentFactory implements InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppExperienceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent create(AppExperienceActivity activity) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new AppExperienceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity subcomponent that draws all its values from the parent component.
   */
  private static final class AppExperienceActivitySubcomponentImpl implements InjectionContributingModule_ContributeVersionActivityInjector.AppExperienceActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AppExperienceActivitySubcomponentImpl appExperienceActivitySubcomponentImpl = this;

    private AppExperienceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AppExperienceActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AppExperienceActivity activity) {
      injectAppExperienceActivity(activity);
    }

    /**
     * Fills the base-class injector and sticky bus, then config and the experience switcher. The
     * switcher is the same cached object the application and AppExperienceBehaviour receive.
     */
    @CanIgnoreReturnValue
    private AppExperienceActivity injectAppExperienceActivity(AppExperienceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      AppExperienceActivity_MembersInjector.injectConfig(instance, appComponentImpl.provideConfigProvider.get());
      AppExperienceActivity_MembersInjector.injectAppExperienceSwitcher(instance, appComponentImpl.providesAppExperienceSwitcherProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern for the network receiver: a null receiver throws NullPointerException.
   */
  private static final class NetworkChangeReceiverSubcomponentFactory implements InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NetworkChangeReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent create(NetworkChangeReceiver receiver) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(receiver);
      return new NetworkChangeReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  /**
   * Per-receiver subcomponent that draws all its values from the parent component.
   */
  private static final class NetworkChangeReceiverSubcomponentImpl implements InjectionContributingModule_ContributeNetworkChangeReceiverInjector.NetworkChangeReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NetworkChangeReceiverSubcomponentImpl networkChangeReceiverSubcomponentImpl = this;

    private NetworkChangeReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        NetworkChangeReceiver receiver) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(NetworkChangeReceiver receiver) {
      injectNetworkChangeReceiver(receiver);
    }

    /**
     * The receiver gets the plain event bus, not the sticky one, plus the shared connectivity
     * utility. No dispatching injector is set because it is not a fragment or activity.
     */
    @CanIgnoreReturnValue
    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
      NetworkChangeReceiver_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideEventBus()));
      NetworkChangeReceiver_MembersInjector.injectNetworkUtil(instance, appComponentImpl.providesConnectivityProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern: a null dialog throws NullPointerException, and each call returns a new
   * subcomponent.
   */
  private static final class PermissionsDialogSubcomponentFactory implements InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PermissionsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent create(PermissionsDialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new PermissionsDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class PermissionsDialogSubcomponentImpl implements InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PermissionsDialogSubcomponentImpl permissionsDialogSubcomponentImpl = this;

    private PermissionsDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        PermissionsDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PermissionsDialog dialog) {
      injectPermissionsDialog(dialog);
    }

    /**
     * Only base-class members are set: the dialog's dispatching injector and the sticky bus.
     */
    @CanIgnoreReturnValue
    private PermissionsDialog injectPermissionsDialog(PermissionsDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern as the other dialog factories.
   */
  private static final class DeprecationDialogSubcomponentFactory implements InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeprecationDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent create(DeprecationDialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new DeprecationDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class DeprecationDialogSubcomponentImpl implements InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DeprecationDialogSubcomponentImpl deprecationDialogSubcomponentImpl = this;

    private DeprecationDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeprecationDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeprecationDialog dialog) {
      injectDeprecationDialog(dialog);
    }

    /**
     * Same base-only injection as the permissions dialog: dispatching injector and sticky bus.
     */
    @CanIgnoreReturnValue
    private DeprecationDialog injectDeprecationDialog(DeprecationDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern as the other dialog factories.
   */
  private static final class DeprecatedPackageUninstalledDialogSubcomponentFactory implements InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackageUninstalledDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent create(DeprecatedPackageUninstalledDialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new DeprecatedPackageUninstalledDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class DeprecatedPackageUninstalledDialogSubcomponentImpl implements InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DeprecatedPackageUninstalledDialogSubcomponentImpl deprecatedPackageUninstalledDialogSubcomponentImpl = this;

    private DeprecatedPackageUninstalledDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeprecatedPackageUninstalledDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeprecatedPackageUninstalledDialog dialog) {
      injectDeprecatedPackageUninstalledDialog(dialog);
    }

    /**
     * Only the base dialog members are filled; the dialog has no fields of its own set here.
     */
    @CanIgnoreReturnValue
    private DeprecatedPackageUninstalledDialog injectDeprecatedPackageUninstalledDialog(
        DeprecatedPackageUninstalledDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern as the other dialog factories.
   */
  private static final class DeprecatedPackagePromptDialogSubcomponentFactory implements InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeprecatedPackagePromptDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent create(DeprecatedPackagePromptDialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new DeprecatedPackagePromptDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class DeprecatedPackagePromptDialogSubcomponentImpl implements InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector.DeprecatedPackagePromptDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DeprecatedPackagePromptDialogSubcomponentImpl deprecatedPackagePromptDialogSubcomponentImpl = this;

    private DeprecatedPackagePromptDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeprecatedPackagePromptDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeprecatedPackagePromptDialog dialog) {
      injectDeprecatedPackagePromptDialog(dialog);
    }

    /**
     * Base-only injection: dispatching injector and sticky bus.
     */
    @CanIgnoreReturnValue
    private DeprecatedPackagePromptDialog injectDeprecatedPackagePromptDialog(
        DeprecatedPackagePromptDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern for the location-service receiver.
   */
  private static final class LocationServiceChangeReceiverSubcomponentFactory implements InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationServiceChangeReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent create(
        LocationServiceChangeReceiver receiver) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(receiver);
      return new LocationServiceChangeReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  /**
   * Per-receiver subcomponent that draws all its values from the parent component.
   */
  private static final class LocationServiceChangeReceiverSubcomponentImpl implements InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector.LocationServiceChangeReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LocationServiceChangeReceiverSubcomponentImpl locationServiceChangeReceiverSubcomponentImpl = this;

    private LocationServiceChangeReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        LocationServiceChangeReceiver receiver) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(LocationServiceChangeReceiver receiver) {
      injectLocationServiceChangeReceiver(receiver);
    }

    /**
     * Sets just the plain event bus, read from the library component on each injection.
     */
    @CanIgnoreReturnValue
    private LocationServiceChangeReceiver injectLocationServiceChangeReceiver(
        LocationServiceChangeReceiver instance) {
      LocationServiceChangeReceiver_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern for the deprecation behaviour.
   */
  private static final class AppDeprecationBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppDeprecationBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent create(
        AppDeprecationBehaviour behaviour) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(behaviour);
      return new AppDeprecationBehaviourSubcomponentImpl(appComponentImpl, behaviour);
    }
  }

  /**
   * Per-behaviour subcomponent that draws all its values from the parent component.
   */
  private static final class AppDeprecationBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppDeprecationBehaviourInjector.AppDeprecationBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AppDeprecationBehaviourSubcomponentImpl appDeprecationBehaviourSubcomponentImpl = this;

    private AppDeprecationBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        AppDeprecationBehaviour behaviour) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AppDeprecationBehaviour behaviour) {
      injectAppDeprecationBehaviour(behaviour);
    }

    /**
     * Sets only the plain event bus; the behaviour receives no use cases directly from this
     * component.
     */
    @CanIgnoreReturnValue
    private AppDeprecationBehaviour injectAppDeprecationBehaviour(AppDeprecationBehaviour instance) {
      AppDeprecationBehaviour_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.provideEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern for the update behaviour.
   */
  private static final class AppUpdateBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppUpdateBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent create(
        AppUpdateBehaviour behaviour) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(behaviour);
      return new AppUpdateBehaviourSubcomponentImpl(appComponentImpl, behaviour);
    }
  }

  /**
   * Per-behaviour subcomponent that draws all its values from the parent component.
   */
  private static final class AppUpdateBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeAppUpdateBehaviourInjector.AppUpdateBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AppUpdateBehaviourSubcomponentImpl appUpdateBehaviourSubcomponentImpl = this;

    private AppUpdateBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        AppUpdateBehaviour behaviour) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AppUpdateBehaviour behaviour) {
      injectAppUpdateBehaviour(behaviour);
    }

    /**
     * The first get() builds the updates presenter and then the flavour adapter around it; later
     * behaviours receive that same adapter.
     */
    @CanIgnoreReturnValue
    private AppUpdateBehaviour injectAppUpdateBehaviour(AppUpdateBehaviour instance) {
      AppUpdateBehaviour_MembersInjector.injectFlavourUpdateBehaviour(instance, appComponentImpl.provideUpdateFlavourBehaviourAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern for the deep-link dispatcher activity.
   */
  private static final class DeepLinkDispatcherActivitySubcomponentFactory implements InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeepLinkDispatcherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent create(
        DeepLinkDispatcherActivity activity) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new DeepLinkDispatcherActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity subcomponent that draws all its values from the parent component.
   */
  private static final class DeepLinkDispatcherActivitySubcomponentImpl implements InjectionContributingModule_ContributeLinkDispatcherActivityInjector.DeepLinkDispatcherActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DeepLinkDispatcherActivitySubcomponentImpl deepLinkDispatcherActivitySubcomponentImpl = this;

    private DeepLinkDispatcherActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeepLinkDispatcherActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DeepLinkDispatcherActivity activity) {
      injectDeepLinkDispatcherActivity(activity);
    }

    /**
     * Only the base activity members are set: a dispatching injector over the full class map and
     * the sticky bus.
     */
    @CanIgnoreReturnValue
    private DeepLinkDispatcherActivity injectDeepLinkDispatcherActivity(
        DeepLinkDispatcherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern for the experience behaviour.
   */
  private static final class AppExperienceBehaviourSubcomponentFactory implements InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppExperienceBehaviourSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent create(
        AppExperienceBehaviour behaviour) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(behaviour);
      return new AppExperienceBehaviourSubcomponentImpl(appComponentImpl, behaviour);
    }
  }

  /**
   * Per-behaviour subcomponent that draws all its values from the parent component.
   */
  private static final class AppExperienceBehaviourSubcomponentImpl implements InjectionContributingModule_ContributeVersionSwitchBehaviourInjector.AppExperienceBehaviourSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AppExperienceBehaviourSubcomponentImpl appExperienceBehaviourSubcomponentImpl = this;

    private AppExperienceBehaviourSubcomponentImpl(AppComponentImpl appComponentImpl,
        AppExperienceBehaviour behaviour) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AppExperienceBehaviour behaviour) {
      injectAppExperienceBehaviour(behaviour);
    }

    /**
     * Receives the cached experience switcher, so it acts on the same switcher as the application
     * and AppExperienceActivity.
     */
    @CanIgnoreReturnValue
    private AppExperienceBehaviour injectAppExperienceBehaviour(AppExperienceBehaviour instance) {
      AppExperienceBehaviour_MembersInjector.injectAppExperienceSwitcher(instance, appComponentImpl.providesAppExperienceSwitcherProvider.get());
      return instance;
    }
  }

  /**
   * Same factory pattern as the other dialog factories.
   */
  private static final class AutoFillPromoteDialogSubcomponentFactory implements InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoFillPromoteDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent create(
        AutoFillPromoteDialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new AutoFillPromoteDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class AutoFillPromoteDialogSubcomponentImpl implements InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AutoFillPromoteDialogSubcomponentImpl autoFillPromoteDialogSubcomponentImpl = this;

    private AutoFillPromoteDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        AutoFillPromoteDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AutoFillPromoteDialog dialog) {
      injectAutoFillPromoteDialog(dialog);
    }

    /**
     * Base-only injection: dispatching injector and sticky bus.
     */
    @CanIgnoreReturnValue
    private AutoFillPromoteDialog injectAutoFillPromoteDialog(AutoFillPromoteDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Same factory pattern as the other dialog factories.
   */
  private static final class RealityChecksV2DialogSubcomponentFactory implements InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RealityChecksV2DialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent create(
        RealityChecksV2Dialog dialog) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(dialog);
      return new RealityChecksV2DialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * Per-dialog subcomponent that draws all its values from the parent component.
   */
  private static final class RealityChecksV2DialogSubcomponentImpl implements InjectionContributingModule_ContributeRealityChecksV2DialogInjector.RealityChecksV2DialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final RealityChecksV2DialogSubcomponentImpl realityChecksV2DialogSubcomponentImpl = this;

    private RealityChecksV2DialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        RealityChecksV2Dialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(RealityChecksV2Dialog dialog) {
      injectRealityChecksV2Dialog(dialog);
    }

    /**
     * Base-only injection: dispatching injector and sticky bus.
     */
    @CanIgnoreReturnValue
    private RealityChecksV2Dialog injectRealityChecksV2Dialog(RealityChecksV2Dialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.libraryComponent.providesStickyEventBus()));
      return instance;
    }
  }

  /**
   * Registered under the flavour contributing module, but it follows the same pattern: a null
   * adapter throws NullPointerException, and each call returns a new subcomponent.
   */
  private static final class SelfUpdateBehaviourAdapterSubcomponentFactory implements FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelfUpdateBehaviourAdapterSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent create(
        SelfUpdateBehaviourAdapter adapter) {
      // Null check before the subcomponent is made.
      Preconditions.checkNotNull(adapter);
      return new SelfUpdateBehaviourAdapterSubcomponentImpl(appComponentImpl, adapter);
    }
  }

  /**
   * Per-adapter subcomponent holding only the parent reference.
   */
  private static final class SelfUpdateBehaviourAdapterSubcomponentImpl implements FlavourInjectionContributingModule_ContributeSelfUpdateBehaviourAdapterInjector.SelfUpdateBehaviourAdapterSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelfUpdateBehaviourAdapterSubcomponentImpl selfUpdateBehaviourAdapterSubcomponentImpl = this;

    private SelfUpdateBehaviourAdapterSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelfUpdateBehaviourAdapter adapter) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets nothing, so injection leaves the adapter unchanged. Having a map entry still lets the
     * dispatching injector accept this type without throwing.
     */
    @Override
    public void inject(SelfUpdateBehaviourAdapter adapter) {
    }
  }
}
