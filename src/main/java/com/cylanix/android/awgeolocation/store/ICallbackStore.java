package com.cylanix.android.awgeolocation.store;

import androidx.annotation.Nullable;

import com.cylanix.android.awgeolocation.IAWGeolocationCallback;
import com.cylanix.android.awgeolocation.IAWWrappedGeolocationCallback;

/**
 * Holds the app's callback. A Java interface, so Kotlin callers may read it both as getCallback()
 * and as the callback property.
 */
public interface ICallbackStore {
    @Nullable
    IAWWrappedGeolocationCallback getCallback();

    void setCallback(IAWGeolocationCallback callback);
}
