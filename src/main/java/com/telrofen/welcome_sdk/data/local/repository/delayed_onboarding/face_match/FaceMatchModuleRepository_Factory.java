/*
 * Builds FaceMatchModuleRepository instances for Dagger from a database provider; get delegates to
 * createRepository, which hands one database to newInstance, so each get yields a new repository.
 * Every method updates two static counters kept below 128. Only createRepository sets sequence,
 * from an even previousSequence plus 29, so sequence stays odd. previousSequence is always set to
 * sequence plus an odd offset, so it stays even.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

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
public final class FaceMatchModuleRepository_Factory implements Factory {
  // Call counters; their parity decides whether a call completes or fails.
  private static int sequence = 1;

  private static int previousSequence;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    int i = sequence + 109;
    previousSequence = i % 128;
    int i1 = i % 2;
    FaceMatchModuleRepository repository = createRepository();
    int i2 = sequence + 121;
    previousSequence = i2 % 128;
    int i3 = i2 % 2;
    return repository;
  }

  public static FaceMatchModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    FaceMatchModuleRepository_Factory factory = new FaceMatchModuleRepository_Factory(dbProvider);
    int i = sequence + 15;
    previousSequence = i % 128;
    // An odd sequence plus 15 is even, so the factory is returned.
    if (i % 2 == 0) {
      return factory;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
    FaceMatchModuleRepository repository = new FaceMatchModuleRepository(db);
    int i = sequence + 15;
    previousSequence = i % 128;
    if (i % 2 == 0) {
      return repository;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final FaceMatchModuleRepository createRepository() {
    // On the first call get has set previousSequence to 110, so sequence becomes 139 mod 128 = 11.
    int i = previousSequence + 29;
    sequence = i % 128;
    int i1 = i % 2;
    FaceMatchModuleRepository repository = newInstance(dbProvider.get());
    int i2 = sequence + 25;
    previousSequence = i2 % 128;
    // With sequence odd, sequence + 25 is even and this branch is skipped; on the first call 11 +
    // 25 = 36.
    if (i2 % 2 != 0) {
      try {
        int i3 = 39 / 0;
        return repository;
      } catch (Throwable th) {
        throw th;
      }
    }
    return repository;
  }
}
