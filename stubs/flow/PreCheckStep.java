// Stand-in for the Prove SDK (not served by any registry): gets the client for the cellular network.
package flow;

public interface PreCheckStep extends Step<PreCheckStep.Input, HttpClient> {
    interface Input {
        HttpClient getClient();
    }
}
