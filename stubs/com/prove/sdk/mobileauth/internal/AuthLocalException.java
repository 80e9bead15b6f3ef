// Stand-in for the Prove SDK (not served by any registry): a failed check on the device.
package com.prove.sdk.mobileauth.internal;

import com.prove.sdk.mobileauth.ErrorCode;

public class AuthLocalException extends Exception {
    private final ErrorCode code;

    public AuthLocalException(ErrorCode code) {
        this(code, code.name());
    }

    public AuthLocalException(ErrorCode code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorCode a() {
        return code;
    }
}
