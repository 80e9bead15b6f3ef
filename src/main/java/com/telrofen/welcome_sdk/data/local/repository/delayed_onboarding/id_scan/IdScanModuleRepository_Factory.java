/*
 * Builds IdScanModuleRepository instances for Dagger from a database provider: get calls
 * createRepository, which hands one database to newInstance, so each get yields a new repository.
 * Every method updates two static counters kept below 128, each set from the other plus an odd
 * offset. Starting from 1 and 0, sequence stays odd and previousSequence stays even.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdScanModuleRepository_Factory implements Factory {
  // Call counters; their parity decides whether a call completes or fails.
  private static int sequence = 1;

  private static int previousSequence;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    int i = sequence + 95;
    previousSequence = i % 128;
    // An odd sequence plus 95 is even, so this branch runs; on the first call 1 + 95 = 96.
    if (i % 2 == 0) {
      IdScanModuleRepository repository = createRepository();
      int i1 = previousSequence + 1;
      sequence = i1 % 128;
      int i2 = i1 % 2;
      return repository;
    }
    createRepository();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static IdScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
    IdScanModuleRepository_Factory factory = new IdScanModuleRepository_Factory(dbProvider);
    int i = sequence + 15;
    previousSequence = i % 128;
    if (i % 2 == 0) {
      return factory;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    IdScanModuleRepository repository = new IdScanModuleRepository(db);
    // An even previousSequence plus 41 keeps sequence odd; on the first call 36 + 41 = 77.
    int i = previousSequence + 41;
    sequence = i % 128;
    int i1 = i % 2;
    return repository;
  }

  public final IdScanModuleRepository createRepository() {
    int i = sequence + 35;
    previousSequence = i % 128;
    int i1 = i % 2;
    IdScanModuleRepository repository = newInstance(dbProvider.get());
    int i2 = previousSequence + 91;
    sequence = i2 % 128;
    // On the first call 36 + 91 = 127 is odd, so the repository is returned; an even
    // previousSequence always gives an odd sum here.
    if (i2 % 2 != 0) {
      return repository;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }
}
