/*
 * Hooks AuthFlow uses to fetch and store the client and to signal completion or report errors.
 */
package auth;

import com.prove.sdk.mobileauth.AuthProcessException;

import flow.HttpClient;

public interface SessionCallbacks {
    HttpClient getClient();

    void onComplete();

    void reportError(AuthProcessException authProcessException);

    void storeClient(HttpClient client);
}
