/*
 * Pre-check step that supplies the session's HTTP client, either one the input already holds or a
 * new one from the ClientCreator.
 */
package auth;

import com.prove.sdk.core.a_2;
import com.prove.sdk.mobileauth.internal.AuthLocalException;

import flow.HttpClient;
import flow.PreCheckStep;
import flow.SessionContext;

public class StepExecutor implements PreCheckStep {
    private final ClientCreator clientCreator;

    public StepExecutor(ClientCreator clientCreator) {
        this.clientCreator = clientCreator;
    }

    // Reuses the client handed in by the input, otherwise creates a new one.
    @Override
    public a_2<HttpClient> execute(PreCheckStep.Input input, SessionContext sessionContext) {
        try {
            HttpClient client = input.getClient();
            return client != null ? a_2.c(client) : a_2.c(this.clientCreator.create());
        } catch (AuthLocalException e) {
            // A creation failure is returned through a_2.d rather than thrown from execute.
            return a_2.d(e);
        }
    }
}
