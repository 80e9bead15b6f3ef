// Stand-in for the Prove SDK (not served by any registry): the logger factory.
package com.prove.sdk.core;

public final class g_2 {
    private g_2() {
    }

    public static f_2 c(String tag) {
        return new f_2("Prove/" + tag);
    }
}
