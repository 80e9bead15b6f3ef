/*
 * Builds DocumentScanModuleRepository instances for Dagger from a database provider: get calls
 * createRepository, which hands one database from the provider to newInstance, so each get yields
 * a new repository. All four methods share two static counters kept below 128. Only newInstance
 * writes previousSequence, and it stays even. Sequence is always set from previousSequence plus an
 * odd number, so it stays odd.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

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
public final class DocumentScanModuleRepository_Factory implements Factory {
  // Call counters; their parity decides whether a call completes or fails.
  private static int sequence = 1;

  private static int previousSequence;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    // previousSequence is even, so i is odd and the first branch runs; on the first call 0 + 73 =
    // 73.
    int i = previousSequence + 73;
    sequence = i % 128;
    DocumentScanModuleRepository repository;
    if (i % 2 != 0) {
      repository = createRepository();
    } else {
      repository = createRepository();
      try {
        int i1 = 13 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    // On the first call previousSequence is 104 after newInstance, so 104 + 111 = 215 is odd and
    // the repository is returned.
    int i2 = previousSequence + 111;
    sequence = i2 % 128;
    if (i2 % 2 != 0) {
      return repository;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    DocumentScanModuleRepository_Factory factory = new DocumentScanModuleRepository_Factory(dbProvider);
    // An even previousSequence plus 125 is odd, so the factory is returned.
    int i = previousSequence + 125;
    sequence = i % 128;
    if (i % 2 != 0) {
      return factory;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    DocumentScanModuleRepository repository = new DocumentScanModuleRepository(db);
    int i = sequence + 11;
    previousSequence = i % 128;
    // Sequence is odd, so adding 11 gives an even value; on the first call 93 + 11 = 104.
    if (i % 2 == 0) {
      return repository;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final DocumentScanModuleRepository createRepository() {
    int i = previousSequence + 93;
    sequence = i % 128;
    int i1 = i % 2;
    DocumentScanModuleRepository repository = newInstance(dbProvider.get());
    int i2 = previousSequence + 45;
    sequence = i2 % 128;
    int i3 = i2 % 2;
    return repository;
  }
}
