/*
 * Pre-check input that offers no client, so StepExecutor creates a new one.
 */
package auth;

import flow.HttpClient;
import flow.PreCheckStep;

class DefaultStepInput implements PreCheckStep.Input {
    DefaultStepInput() {
    }

    @Override
    public HttpClient getClient() {
        return null;
    }
}
