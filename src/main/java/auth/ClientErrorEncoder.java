/*
 * Packs a failed session into one string: the request URLs and statuses, client id, codes taken
 * from the exception, a platform tag, an SDK number and the session flags go into a JSON object.
 * That object is prefixed with "client-error:" and Base64 encoded.
 */
package auth;

import android.util.Base64;

import com.prove.sdk.mobileauth.AuthProcessException;

import flow.SessionContext;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientErrorEncoder {
    public static String encodeClientError(AuthProcessException authProcessException, SessionState sessionState) {
        JSONObject json = new JSONObject();
        try {
            JSONArray requests = new JSONArray();
            for (SessionContext.RequestRecord request : sessionState.getRequests()) {
                String url = request.getUrl();
                // URLs and the client id are cut to 32 characters by StringTruncator, so a long
                // request URL does not swell the report.
                requests.put(new JSONObject().put("u", StringTruncator.truncate(url, 32)).put("s", request.getStatus()));
            }
            String clientId = sessionState.getClientId();
            if (clientId != null) {
                json.put("cid", StringTruncator.truncate(clientId, 32));
            }
            if (authProcessException.b() != null) {
                json.put("st", authProcessException.b().a());
            }
            if (authProcessException.a() != null) {
                json.put("er", authProcessException.a().a());
            }
            // If any put throws, the JSONException is swallowed and whatever was added before it
            // is still encoded.
            json.put("os", "and").put("v", 20901).put("fl", sessionState.getFlags()).put("rq", requests);
        } catch (JSONException unused) {
        }
        return Base64.encodeToString(("client-error:" + json).getBytes(StandardCharsets.UTF_8), 10);
    }

    private ClientErrorEncoder() {
    }
}
