// Stand-in for the Prove SDK (not served by any registry): the feature configuration of a session.
package com.prove.sdk.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    /** The default configuration: no features. */
    public static final d_2 c = new d_2(Collections.emptyMap());

    private final Map<String, Object> features;

    private d_2(Map<String, Object> features) {
        this.features = features;
    }

    /** A copy with the given features added over these. */
    public d_2 a(Map<String, Object> more) {
        Map<String, Object> merged = new HashMap<>(features);
        merged.putAll(more);
        return new d_2(Collections.unmodifiableMap(merged));
    }

    @Override
    public String toString() {
        return features.toString();
    }
}
