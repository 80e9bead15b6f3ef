/*
 * Builds ProcessIdModuleRepository instances for Dagger from a database provider; get calls
 * createRepository, which hands one database to newInstance, so each get yields a new repository.
 * Here the counters start the other way round, with previousSequence at 1 and sequence at 0. Every
 * write adds an odd offset to the other counter, so previousSequence stays odd and sequence stays
 * even.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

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
public final class ProcessIdModuleRepository_Factory implements Factory {
  // Call counters; their parity decides whether a call completes or fails.
  private static int previousSequence = 1;

  private static int sequence;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    // An even sequence plus 79 is odd, so the first branch runs; on the first call 0 + 79 = 79.
    int i = sequence + 79;
    previousSequence = i % 128;
    ProcessIdModuleRepository repository;
    if (i % 2 != 0) {
      repository = createRepository();
    } else {
      repository = createRepository();
      try {
        int i1 = 8 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return repository;
  }

  public static ProcessIdModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    ProcessIdModuleRepository_Factory factory = new ProcessIdModuleRepository_Factory(dbProvider);
    int i = sequence + 43;
    previousSequence = i % 128;
    int i1 = i % 2;
    return factory;
  }

  public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase db) {
    ProcessIdModuleRepository repository = new ProcessIdModuleRepository(db);
    int i = sequence + 25;
    previousSequence = i % 128;
    int i1 = i % 2;
    return repository;
  }

  public final ProcessIdModuleRepository createRepository() {
    // On the first call 79 + 65 = 144, stored as 16; newInstance then sets previousSequence to 41,
    // and the last step sets sequence to 72.
    int i = previousSequence + 65;
    sequence = i % 128;
    int i1 = i % 2;
    ProcessIdModuleRepository repository = newInstance(this.dbProvider.get());
    int i2 = previousSequence + 31;
    sequence = i2 % 128;
    int i3 = i2 % 2;
    return repository;
  }
}
