// Stand-in for the Prove SDK (not served by any registry): the app's last step, which turns the vfp into its result.
package flow;

public interface FinishStep<R> extends Step<FinishStep.Input, R> {
    interface Input {
        String getVfp();
    }
}
