// Stand-in for the Prove SDK (not served by any registry): visits the auth URL over the cellular network and returns the vfp.
package flow;

public interface AuthenticateStep extends Step<AuthenticateStep.Input, String> {
    interface Input {
        HttpClient getClient();

        String getAuthUrl();
    }
}
