/*
 * Builds SelfieScanModuleRepository instances for the Dagger graph, taking the
 * DelayedOnboardingDatabase from an injected Provider each time an instance is requested.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfieScanModuleRepository_Factory implements Factory<SelfieScanModuleRepository> {
  /**
   * Stored unresolved; the database is fetched from it on every get call, not when the factory is
   * built.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static SelfieScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    SelfieScanModuleRepository_Factory selfieScanModuleRepository_Factory = new SelfieScanModuleRepository_Factory(dbProvider);
    return selfieScanModuleRepository_Factory;
  }

  /**
   * Static path that skips the provider, for when a database is already at hand; get delegates
   * here.
   */
  public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    SelfieScanModuleRepository selfieScanModuleRepository = new SelfieScanModuleRepository(db);
    return selfieScanModuleRepository;
  }

  @Override
  public SelfieScanModuleRepository get() {
    // Each call asks the provider afresh and builds a new repository.
    SelfieScanModuleRepository selfieScanModuleRepository = newInstance(dbProvider.get());
    return selfieScanModuleRepository;
  }
}
