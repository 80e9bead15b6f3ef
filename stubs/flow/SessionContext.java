// Stand-in for the Prove SDK (not served by any registry): what a step may record in the session.
package flow;

import com.prove.sdk.core.d_2;

public interface SessionContext {
    void setClientId(String clientId);

    void setFlags(String flags);

    d_2 getConfig();

    RequestRecord addRequest(String url);

    interface RequestRecord {
        int getStatus();

        void setStatus(int status);

        String getUrl();
    }
}
