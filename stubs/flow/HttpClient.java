// Stand-in for the Prove SDK (not served by any registry): an HTTP client bound to the cellular network.
package flow;

import java.io.IOException;
import java.util.Map;

import settings.AuthSettings;

public interface HttpClient {
    void applySettings(AuthSettings.ClientSettings settings);

    /** A GET that does not follow redirects. */
    Response get(String url) throws IOException;

    final class Response {
        private final int code;
        private final Map<String, String> headers;
        private final String body;

        public Response(int code, Map<String, String> headers, String body) {
            this.code = code;
            this.headers = headers;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        /** A header by its lower-case name, or null. */
        public String getHeader(String name) {
            return headers.get(name);
        }

        public String getBody() {
            return body;
        }
    }
}
