/*
 * Each method does nothing of its own: wrapRunnable hands back its argument, resolver lookups
 * return null, debug reports false, and logging and clearing have no effect.
 */
package app.noop;

import androidx.annotation.Nullable;

public final class NoOpHelper {

    @Nullable
    public static Runnable wrapRunnable(@Nullable Runnable delegate, @Nullable String debugTag) {
        // Callers get the same instance back, including null.
        return delegate;
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    public static void logThrowable(@Nullable Object target, Throwable error) {
        // no-op
    }

    @Nullable
    public static Object getOrCreateResolver(@Nullable String name) {
        return null;
    }

    @Nullable
    public static Object replaceResolver(@Nullable Object target, @Nullable String name) {
        return null;
    }

    public static void clearResolver(@Nullable Object target) {
        // no-op
    }
}
