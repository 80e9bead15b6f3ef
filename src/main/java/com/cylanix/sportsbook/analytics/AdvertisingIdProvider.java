package com.cylanix.sportsbook.analytics;

import androidx.annotation.Nullable;

/**
 * The device's advertising ID, or null when it is unavailable.
 */
public interface AdvertisingIdProvider {
    @Nullable
    String getAdvertisingId();
}
