package com.cylanix.android.awtmx;

/**
 * Device profiling client. A Java interface so that Kotlin callers may use the callback as a
 * property while AWTmx keeps its setter and getter.
 */
public interface IAWTmx {
    void executeProfiling(String sessionId);

    void setCallback(IAWTmxCallback callback);

    IAWTmxCallback getCallback();
}
