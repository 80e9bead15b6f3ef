// Stand-in for the Prove SDK (not served by any registry): its logger.
package com.prove.sdk.core;

import android.util.Log;

public final class f_2 {
    private final String tag;

    f_2(String tag) {
        this.tag = tag;
    }

    /** Logs a debug message. */
    public void b(String message) {
        Log.d(tag, message);
    }
}
