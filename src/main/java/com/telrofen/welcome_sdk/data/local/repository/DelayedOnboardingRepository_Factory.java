/*
 * Builds DelayedOnboardingRepository instances for Dagger from a database provider and an
 * Application provider. get calls createRepository, which takes one value from each provider and
 * passes them to newInstance, which calls the constructor, so each get yields a new repository.
 * Every method also updates two static counters that are kept below 128.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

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
public final class DelayedOnboardingRepository_Factory implements Factory {
  // Call counters; their parity decides whether a call completes or fails.
  private static int sequence = 1;

  // Starts at 0, and each write adds an odd offset to an odd sequence, so it stays even.
  private static int previousSequence;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private final Provider<Application> applicationProvider;

  public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider,
      Provider<Application> applicationProvider) {
    this.dbProvider = dbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    // On the first call previousSequence becomes 4 and createRepository sets sequence to 23; 23 +
    // 123 = 146 is even, so the repository is returned.
    int i = sequence + 3;
    previousSequence = i % 128;
    int i1 = i % 2;
    DelayedOnboardingRepository repository = createRepository();
    int i2 = sequence + 123;
    previousSequence = i2 % 128;
    if (i2 % 2 == 0) {
      return repository;
    }
    try {
      int i3 = 58 / 0;
      return repository;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static DelayedOnboardingRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider) {
    DelayedOnboardingRepository_Factory factory =
        new DelayedOnboardingRepository_Factory(dbProvider, applicationProvider);
    int i = sequence + 9;
    previousSequence = i % 128;
    int i1 = i % 2;
    return factory;
  }

  public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase db,
      Application application) {
    DelayedOnboardingRepository repository = new DelayedOnboardingRepository(db, application);
    int i = sequence + 47;
    previousSequence = i % 128;
    int i1 = i % 2;
    return repository;
  }

  public final DelayedOnboardingRepository createRepository() {
    int i = previousSequence + 19;
    sequence = i % 128;
    int i1 = i % 2;
    // Java evaluates arguments left to right, so the database provider is asked before the
    // Application provider.
    DelayedOnboardingRepository repository =
        newInstance(dbProvider.get(), applicationProvider.get());
    int i2 = sequence + 51;
    previousSequence = i2 % 128;
    // Sequence is always odd here, so adding 51 gives an even sum and this return is taken; an
    // even offset would send calls into the branch below, which throws ArithmeticException.
    if (i2 % 2 == 0) {
      return repository;
    }
    try {
      int i3 = 57 / 0;
      return repository;
    } catch (Throwable th) {
      throw th;
    }
  }
}
