/*
 * Fills the use-case fields of an already constructed FlowHost, either all at once through
 * injectMembers or one at a time through the public static inject methods that FlowHost_Factory
 * also calls. An injector holds fourteen Providers, one per field, and asks each for a value only
 * inside injectMembers, so one injector can fill many FlowHost objects, each with values fetched
 * at that moment. Each static method is a plain field assignment with no checks, so FlowHost's
 * fields must stay reachable from this package and keep the exact names these methods write.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements MembersInjector, so it works only on an object that already exists; it never creates
 * a FlowHost itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class FlowHost_MembersInjector implements MembersInjector<FlowHost> {
  /**
   * Providers kept in the same order as the constructor parameters; they are read only in
   * injectMembers, and the static inject methods below never touch them.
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
   * Stores the Providers without calling them; a null Provider is accepted here and surfaces only
   * as a NullPointerException when injectMembers calls get() on it.
   */
  public FlowHost_MembersInjector(Provider<UpdateLocalConfigUseCase> updateLocalConfigUseCaseProvider,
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

  /**
   * Runs the fourteen static setters in the same order FlowHost_Factory.get() uses, so both paths
   * leave a FlowHost in the same state. Calling it twice on one instance overwrites every field
   * with fresh Provider results rather than skipping fields already set.
   */
  @Override
  public void injectMembers(FlowHost instance) {
    // If a Provider throws partway through, the fields already written stay set on the instance
    // and the rest keep their previous values, since nothing is rolled back.
    injectUpdateLocalConfigUseCase(instance, updateLocalConfigUseCaseProvider.get());
    injectUpdateSharedPrefsWithConfigUseCase(instance, updateSharedPrefsWithConfigUseCaseProvider.get());
    injectStaleLocationUseCase(instance, staleLocationUseCaseProvider.get());
    injectPermissionsUseCase(instance, permissionsUseCaseProvider.get());
    injectWrapperWebBridge(instance, wrapperWebBridgeProvider.get());
    injectStateUseCase(instance, stateUseCaseProvider.get());
    injectProductUseCase(instance, productUseCaseProvider.get());
    injectAnalyticsDataUseCase(instance, analyticsDataUseCaseProvider.get());
    injectDeferredDeeplinkUseCase(instance, deferredDeeplinkUseCaseProvider.get());
    injectDeeplinkDispatcherUseCase(instance, deeplinkDispatcherUseCaseProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectLaunchV2ExperienceUseCase(instance, launchV2ExperienceUseCaseProvider.get());
    injectActivityResultUseCase(instance, activityResultUseCaseProvider.get());
    injectAutoFillUseCase(instance, autoFillUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; the assignment itself
   * compiles against FlowHost.updateLocalConfigUseCase directly, so renaming that field breaks
   * this method.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateLocalConfigUseCase")
  public static void injectUpdateLocalConfigUseCase(FlowHost instance,
      UpdateLocalConfigUseCase updateLocalConfigUseCase) {
    instance.updateLocalConfigUseCase = updateLocalConfigUseCase;
  }

  /**
   * Like every setter here, this overwrites any value already present and stores null without
   * complaint.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.updateSharedPrefsWithConfigUseCase")
  public static void injectUpdateSharedPrefsWithConfigUseCase(FlowHost instance,
      UpdateSharedPrefsWithConfigUseCase updateSharedPrefsWithConfigUseCase) {
    instance.updateSharedPrefsWithConfigUseCase = updateSharedPrefsWithConfigUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.staleLocationUseCase")
  public static void injectStaleLocationUseCase(FlowHost instance,
      StaleLocationUseCase staleLocationUseCase) {
    instance.staleLocationUseCase = staleLocationUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.permissionsUseCase")
  public static void injectPermissionsUseCase(FlowHost instance,
      PermissionsUseCase permissionsUseCase) {
    instance.permissionsUseCase = permissionsUseCase;
  }

  /**
   * The method and field are named wrapperWebBridge, but the value they carry is a
   * WrapperWebBridgeUseCase.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.wrapperWebBridge")
  public static void injectWrapperWebBridge(FlowHost instance,
      WrapperWebBridgeUseCase wrapperWebBridge) {
    instance.wrapperWebBridge = wrapperWebBridge;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.stateUseCase")
  public static void injectStateUseCase(FlowHost instance, StateUseCase stateUseCase) {
    instance.stateUseCase = stateUseCase;
  }

  /**
   * The field productUseCase holds a ProductAreaUseCase and is fed from productUseCaseProvider;
   * the short names do not match the type name.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.productUseCase")
  public static void injectProductUseCase(FlowHost instance, ProductAreaUseCase productUseCase) {
    instance.productUseCase = productUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.analyticsDataUseCase")
  public static void injectAnalyticsDataUseCase(FlowHost instance,
      AnalyticsDataUseCase analyticsDataUseCase) {
    instance.analyticsDataUseCase = analyticsDataUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.deferredDeeplinkUseCase")
  public static void injectDeferredDeeplinkUseCase(FlowHost instance,
      DeferredDeeplinkUseCase deferredDeeplinkUseCase) {
    instance.deferredDeeplinkUseCase = deferredDeeplinkUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.deeplinkDispatcherUseCase")
  public static void injectDeeplinkDispatcherUseCase(FlowHost instance,
      DeeplinkDispatcherUseCase deeplinkDispatcherUseCase) {
    instance.deeplinkDispatcherUseCase = deeplinkDispatcherUseCase;
  }

  /**
   * LocationUseCase and StaleLocationUseCase go to separate fields from separate Providers; the
   * two setters never share a value.
   */
  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.locationUseCase")
  public static void injectLocationUseCase(FlowHost instance, LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.launchV2ExperienceUseCase")
  public static void injectLaunchV2ExperienceUseCase(FlowHost instance,
      LaunchV2ExperienceUseCase launchV2ExperienceUseCase) {
    instance.launchV2ExperienceUseCase = launchV2ExperienceUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.activityResultUseCase")
  public static void injectActivityResultUseCase(FlowHost instance,
      ActivityResultUseCase activityResultUseCase) {
    instance.activityResultUseCase = activityResultUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlowHost.autoFillUseCase")
  public static void injectAutoFillUseCase(FlowHost instance, AutoFillUseCase autoFillUseCase) {
    // Last setter in the injection order used by both injectMembers and FlowHost_Factory.get().
    instance.autoFillUseCase = autoFillUseCase;
  }
}
