// Stand-in for the Prove SDK (not served by any registry): the steps of a mobile authentication.
package com.prove.sdk.mobileauth;

public enum StepCode {
    PRE_CHECK(1),
    DEVICE_DESCRIPTOR(2),
    START(3),
    AUTHENTICATION(4),
    FINISH(5);

    private final int code;

    StepCode(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
