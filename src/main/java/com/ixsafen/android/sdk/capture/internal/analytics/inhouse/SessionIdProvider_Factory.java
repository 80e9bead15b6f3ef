/*
 * Builds SessionIdProvider objects from three providers: one for UUIDs, one for time and one for a
 * PreferencesManager. The factory holds Provider references rather than instances, so nothing is
 * resolved until get() runs. Each get() then resolves all three again and constructs a fresh
 * SessionIdProvider.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.android.sdk.capture.utils.UuidProvider;
import com.ixsafen.javax.inject.Provider;

public final class SessionIdProvider_Factory implements Factory<SessionIdProvider> {
  private final Provider<UuidProvider> uuidProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SessionIdProvider_Factory(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.uuidProvider = uuidProvider;
    this.timeProvider = timeProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SessionIdProvider get() {
    // Each call makes a new SessionIdProvider. Whether two instances share the same UuidProvider,
    // TimeProvider or PreferencesManager depends only on what those providers return.
    return newInstance(uuidProvider.get(), timeProvider.get(), preferencesManagerProvider.get());
  }

  public static SessionIdProvider_Factory create(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SessionIdProvider_Factory(uuidProvider, timeProvider, preferencesManagerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. get() goes through here as
   * well, so both routes construct the object the same way.
   */
  public static SessionIdProvider newInstance(UuidProvider uuidProvider,
      TimeProvider timeProvider, PreferencesManager preferencesManager) {
    return new SessionIdProvider(uuidProvider, timeProvider, preferencesManager);
  }
}
