// Stand-in for the Prove SDK (not served by any registry): local error codes.
package com.prove.sdk.mobileauth;

public enum ErrorCode {
    GENERIC_TIMEOUT(100),
    PRE_CHECK_AIRPLANE_MODE_ENABLED(201),
    PRE_CHECK_NO_CELLULAR_RADIO(202),
    PRE_CHECK_NO_CELLULAR_CONNECTION(203),
    AUTHENTICATION_FAILED(401);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
