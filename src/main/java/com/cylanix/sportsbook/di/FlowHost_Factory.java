/*
 * Builds fully wired FlowHost objects: get() creates a bare FlowHost through newInstance() and
 * then fills its fourteen use-case fields one by one through the static setters of
 * FlowHost_MembersInjector. The fourteen Providers are handed in once, through the constructor or
 * create(), and kept for the factory's life; nothing else is shared between calls. FlowHost is
 * built with its no-argument constructor and only filled afterwards, so none of those fields is
 * set while the FlowHost constructor runs. Each get() call asks every Provider once and returns a
 * new FlowHost.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.activityresult.ActivityResultUseCase;
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.core.location.LocationUseCase;
import com.cylanix.sportsbook.core.usecase.StaleLocationUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;
import com.cylanix.sportsbook.deeplinks.DeeplinkDispatcherUseCase;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import com.cylanix.sportsbook.flows.StateUseCase;
import com.cylanix.sportsbook.permissions.PermissionsUseCase;
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here; this class keeps no instance, so each get()
 * call builds a new FlowHost and any reuse of one FlowHost has to come from whatever wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlowHost_Factory implements Factory<FlowHost> {
  /**
   * One Provider per injected FlowHost field, in the same order as the constructor parameters and
   * the injection calls in get(); a Provider is asked for its value only when get() runs, not when
   * it is stored.
   */
  private final Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider;

  private final Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider;

  private final Provider<StaleLocationUseCase> staleLocationUseCaseProvider;

  private final Provider<PermissionsUseCase> permissionsUseCaseProvider;

  private final Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider;

  private final Provider<StateUseCase> stateUseCaseProvider;

  private final Provider<ProductAreaUseCase> productUseCaseProvider;

  private final Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider;

  private final Provider<DeferredDeeplinkUseCase> deferredDeeplinkUseCaseProvider;

  private final Provider<DeeplinkDispatcherUseCase> deeplinkDispatcherUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider;

  private final Provider<ActivityResultUseCase> activityResultUseCaseProvider;

  private final Provider<AutoFillUseCase> autoFillUseCaseProvider;

  /**
   * Stores the fourteen Providers without calling any of them, so building the factory does not
   * force any dependency to be created; no null checks happen here, so a null Provider only fails
   * later, when get() calls it.
   */
  public FlowHost_Factory(Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<StaleLocationUseCase> staleLocationUseCaseProvider,
      Provider<PermissionsUseCase> permissionsUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider,
      Provider<DeferredDeeplinkUseCase> deferredDeeplinkUseCaseProvider,
      Provider<DeeplinkDispatcherUseCase> deeplinkDispatcherUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider,
      Provider<ActivityResultUseCase> activityResultUseCaseProvider,
      Provider<AutoFillUseCase> autoFillUseCaseProvider) {
    this.updateLocalConfigUseCaseProvider = updateLocalConfigUseCaseProvider;
    this.updateSharedPrefsWithConfigUseCaseProvider = updateSharedPrefsWithConfigUseCaseProvider;
    this.staleLocationUseCaseProvider = staleLocationUseCaseProvider;
    this.permissionsUseCaseProvider = permissionsUseCaseProvider;
    this.wrapperWebBridgeProvider = wrapperWebBridgeProvider;
    this.stateUseCaseProvider = stateUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.analyticsDataUseCaseProvider = analyticsDataUseCaseProvider;
    this.deferredDeeplinkUseCaseProvider = deferredDeeplinkUseCaseProvider;
    this.deeplinkDispatcherUseCaseProvider = deeplinkDispatcherUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.launchV2ExperienceUseCaseProvider = launchV2ExperienceUseCaseProvider;
    this.activityResultUseCaseProvider = activityResultUseCaseProvider;
    this.autoFillUseCaseProvider = autoFillUseCaseProvider;
  }

  @Override
  public FlowHost get() {
    // The object must exist before the setters below have a target, and because its fields are
    // written after construction, FlowHost code must not rely on them inside its constructor.
    FlowHost instance = newInstance();
    // Fields are filled in a fixed order, each from one Provider.get() call; if any Provider
    // throws, the exception leaves get() and the partly filled instance is dropped, never
    // returned. The writes go through FlowHost_MembersInjector's static methods, so this factory
    // and injectMembers share one set of field assignments.
    FlowHost_MembersInjector.injectUpdateLocalConfigUseCase(instance, updateLocalConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectUpdateSharedPrefsWithConfigUseCase(instance, updateSharedPrefsWithConfigUseCaseProvider.get());
    FlowHost_MembersInjector.injectStaleLocationUseCase(instance, staleLocationUseCaseProvider.get());
    FlowHost_MembersInjector.injectPermissionsUseCase(instance, permissionsUseCaseProvider.get());
    FlowHost_MembersInjector.injectWrapperWebBridge(instance, wrapperWebBridgeProvider.get());
    FlowHost_MembersInjector.injectStateUseCase(instance, stateUseCaseProvider.get());
    FlowHost_MembersInjector.injectProductUseCase(instance, productUseCaseProvider.get());
    FlowHost_MembersInjector.injectAnalyticsDataUseCase(instance, analyticsDataUseCaseProvider.get());
    FlowHost_MembersInjector.injectDeferredDeeplinkUseCase(instance, deferredDeeplinkUseCaseProvider.get());
    FlowHost_MembersInjector.injectDeeplinkDispatcherUseCase(instance, deeplinkDispatcherUseCaseProvider.get());
    FlowHost_MembersInjector.injectLocationUseCase(instance, locationUseCaseProvider.get());
    FlowHost_MembersInjector.injectLaunchV2ExperienceUseCase(instance, launchV2ExperienceUseCaseProvider.get());
    FlowHost_MembersInjector.injectActivityResultUseCase(instance, activityResultUseCaseProvider.get());
    FlowHost_MembersInjector.injectAutoFillUseCase(instance, autoFillUseCaseProvider.get());
    // All fourteen fields have been assigned by now, though a Provider that returned null leaves
    // its field null, since nothing here checks the values.
    return instance;
  }

  /**
   * Static counterpart of the constructor; arguments pass through by position, and because all
   * fourteen Provider types differ, swapping two of them is rejected by the compiler instead of
   * miswiring a field.
   */
  public static FlowHost_Factory create(
      Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
      Provider<UpdateSharedPrefsWithConfigUseCase> updateSharedPrefsWithConfigUseCaseProvider,
      Provider<StaleLocationUseCase> staleLocationUseCaseProvider,
      Provider<PermissionsUseCase> permissionsUseCaseProvider,
      Provider<WrapperWebBridgeUseCase> wrapperWebBridgeProvider,
      Provider<StateUseCase> stateUseCaseProvider,
      Provider<ProductAreaUseCase> productUseCaseProvider,
      Provider<AnalyticsDataUseCase> analyticsDataUseCaseProvider,
      Provider<DeferredDeeplinkUseCase> deferredDeeplinkUseCaseProvider,
      Provider<DeeplinkDispatcherUseCase> deeplinkDispatcherUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LaunchV2ExperienceUseCase> launchV2ExperienceUseCaseProvider,
      Provider<ActivityResultUseCase> activityResultUseCaseProvider,
      Provider<AutoFillUseCase> autoFillUseCaseProvider) {
    return new FlowHost_Factory(updateLocalConfigUseCaseProvider, updateSharedPrefsWithConfigUseCaseProvider, staleLocationUseCaseProvider, permissionsUseCaseProvider, wrapperWebBridgeProvider, stateUseCaseProvider, productUseCaseProvider, analyticsDataUseCaseProvider, deferredDeeplinkUseCaseProvider, deeplinkDispatcherUseCaseProvider, locationUseCaseProvider, launchV2ExperienceUseCaseProvider, activityResultUseCaseProvider, autoFillUseCaseProvider);
  }

  /**
   * Returns an empty FlowHost with no fields injected; a caller using it directly instead of get()
   * must fill the fields itself, for example through FlowHost_MembersInjector.
   */
  public static FlowHost newInstance() {
    return new FlowHost();
  }
}
