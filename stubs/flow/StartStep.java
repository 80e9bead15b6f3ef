// Stand-in for the Prove SDK (not served by any registry): the app's first step, which returns the auth URL.
package flow;

public interface StartStep extends Step<StartStep.Input, String> {
    interface Input {
        DeviceDescriptor getDescriptor();
    }
}
