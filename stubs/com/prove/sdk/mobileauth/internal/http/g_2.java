// Stand-in for the Prove SDK (not served by any registry): reads the query parameters of a URL.
package com.prove.sdk.mobileauth.internal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private g_2() {
    }

    public static Map<String, Object> e(String url) {
        Map<String, Object> params = new HashMap<>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(name, value);
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return params;
    }
}
