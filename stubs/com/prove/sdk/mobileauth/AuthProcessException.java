// Stand-in for the Prove SDK (not served by any registry): a failed step of the authentication.
package com.prove.sdk.mobileauth;

import com.prove.sdk.mobileauth.internal.AuthLocalException;

public class AuthProcessException extends Exception {
    private final StepCode step;

    public AuthProcessException(StepCode step, Throwable cause) {
        super("step " + step + " failed", cause);
        this.step = step;
    }

    public AuthProcessException(StepCode step, String message) {
        super(message);
        this.step = step;
    }

    /** The local error code when a local check failed, else null. */
    public ErrorCode a() {
        return getCause() instanceof AuthLocalException ? ((AuthLocalException) getCause()).a() : null;
    }

    /** The step that failed. */
    public StepCode b() {
        return step;
    }
}
