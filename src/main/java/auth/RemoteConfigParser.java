/*
 * Turns the Base64 JSON carried in an auth URL's pfcfg parameter into a plain map of feature
 * values, which AuthFlow folds into the session config.
 */
package auth;

import android.util.Base64;

import com.prove.sdk.mobileauth.internal.http.g_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfigParser {
    // Decodes the feature map carried in the "pfcfg" parameter of the auth URL; null if absent or malformed.
    static Map<String, Object> parseRemoteFeatures(String url) {
        String encoded;
        if (url != null && (encoded = (String) g_2.e(url).get("pfcfg")) != null) {
            Map<String, Object> features = new HashMap<>();
            try {
                // Top-level values are copied as they are, so nested objects stay JSONObject
                // instances; any decode or parse error drops the whole map instead of returning
                // part of it.
                JSONObject json = new JSONObject(new String(Base64.decode(encoded, 8)));
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    features.put(key, json.get(key));
                }
                return features;
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }
}
