/*
 * Drives a mobile authentication session through ordered steps, each a Step object run by
 * executeStep against one shared SessionState. preCheck runs PRE_CHECK to get an HTTP client,
 * stores it through the callbacks, then runs DEVICE_DESCRIPTOR with that client. fetchVfp runs
 * START to get an auth URL, folds any remote features from that URL into the session config, and
 * runs AUTHENTICATION to produce the vfp string. finish then runs FINISH with that string. Callers
 * must keep this order, since each stage consumes the previous one's output, and fetchVfp and
 * finish report failures to the callbacks before rethrowing.
 */
package auth;

import com.prove.sdk.core.f_2;
import com.prove.sdk.core.g_2;
import com.prove.sdk.mobileauth.AuthProcessException;
import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.StepCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;

import flow.AuthenticateStep;
import flow.DescriptorStep;
import flow.DeviceDescriptor;
import flow.FinishStep;
import flow.HttpClient;
import flow.PreCheckStep;
import flow.StartStep;
import flow.Step;

import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * R is the type of the FINISH step's result, which finish returns after an unchecked cast.
 */
public final class AuthFlow<R> {
    private static final f_2 log = g_2.c("auth");
    private final SessionCallbacks callbacks;
    private final PreCheckStep preCheckStep;
    private final DescriptorStep descriptorStep;
    private final StartStep startStep;
    private final AuthenticateStep authStep;
    private final FinishStep<R> finishStep;

    /**
     * Pairs the client chosen in PRE_CHECK with the descriptor returned by DEVICE_DESCRIPTOR; the
     * private constructor means only preCheck builds one.
     */
    public static class PreCheckResult {
        private final DeviceDescriptor descriptor;
        private final HttpClient client;

        public DeviceDescriptor getDescriptor() {
            return this.descriptor;
        }

        public HttpClient getClient() {
            return this.client;
        }

        private PreCheckResult(HttpClient client, DeviceDescriptor descriptor) {
            this.client = client;
            this.descriptor = descriptor;
        }
    }

    public AuthFlow(SessionCallbacks sessionCallbacks, PreCheckStep preCheckStep, DescriptorStep descriptorStep, StartStep startStep, AuthenticateStep authStep, FinishStep<R> finishStep) {
        this.callbacks = sessionCallbacks;
        this.preCheckStep = preCheckStep;
        this.descriptorStep = descriptorStep;
        this.startStep = startStep;
        this.authStep = authStep;
        this.finishStep = finishStep;
    }

    /**
     * Turns every failure into an AuthProcessException tagged with stepCode, so callers can tell
     * which step broke: an ExecutionException is unwrapped to its cause, an interruption is
     * wrapped after the interrupt flag is restored, and any other exception, including one thrown
     * by enterStep, is wrapped as it is.
     */
    private static <I, O> O executeStep(StepCode stepCode, Step<I, O> step, I input, SessionState sessionState) throws AuthProcessException {
        try {
            enterStep(stepCode, sessionState);
            log.b("execute step: " + stepCode);
            return step.execute(input, sessionState).e();
        } catch (ExecutionException e) {
            throw new AuthProcessException(stepCode, e.getCause());
        } catch (InterruptedException e) {
            // Restoring the flag keeps the interruption visible to code further up this thread.
            Thread.currentThread().interrupt();
            throw new AuthProcessException(stepCode, e);
        } catch (Exception e) {
            throw new AuthProcessException(stepCode, e);
        }
    }

    // Every step except FINISH is refused once the session has timed out.
    private static void enterStep(StepCode stepCode, SessionState sessionState) throws AuthLocalException {
        if (stepCode != StepCode.FINISH && sessionState.isTimedOut()) {
            throw new AuthLocalException(ErrorCode.GENERIC_TIMEOUT);
        }
        // The step is recorded before it runs, so getStep names the step in progress if that step
        // then fails.
        sessionState.setStep(stepCode);
    }

    public String fetchVfp(final SessionState sessionState, final DeviceDescriptor descriptor, final HttpClient client) throws AuthProcessException {
        try {
            f_2 logger = log;
            logger.b("device descriptor=" + descriptor);
            // START needs only the descriptor; its result is the URL later handed to
            // AUTHENTICATION.
            final String authUrl = executeStep(StepCode.START, this.startStep, new StartStep.Input() {
                @Override
                public DeviceDescriptor getDescriptor() {
                    return descriptor;
                }
            }, sessionState);
            logger.b("auth url=" + authUrl);
            // A descriptor carrying an error stops the flow here, after START has already run, and
            // is reported as an AUTHENTICATION failure.
            if (descriptor.getError() != null) {
                throw new AuthProcessException(StepCode.AUTHENTICATION, "device descriptor contains an error");
            }
            // Parsed features are passed to the current config's a method and the result replaces
            // the session config before AUTHENTICATION runs; a null result leaves the config as it
            // was.
            Map<String, Object> remoteFeatures = RemoteConfigParser.parseRemoteFeatures(authUrl);
            if (remoteFeatures != null) {
                logger.b("use remote features: " + remoteFeatures);
                sessionState.setConfig(sessionState.getConfig().a(remoteFeatures));
            }
            String vfp = executeStep(StepCode.AUTHENTICATION, this.authStep, new AuthenticateStep.Input() {
                @Override
                public HttpClient getClient() {
                    return client;
                }

                @Override
                public String getAuthUrl() {
                    return authUrl;
                }
            }, sessionState);
            logger.b("vfp=" + vfp);
            return vfp;
        } catch (AuthProcessException e) {
            this.callbacks.reportError(e);
            throw e;
        }
    }

    public R finish(final SessionState sessionState, final String vfp) throws AuthProcessException {
        try {
            // onComplete fires only when FINISH returns without throwing; on failure reportError
            // is called instead.
            Object result = executeStep(StepCode.FINISH, this.finishStep, new FinishStep.Input() {
                @Override
                public String getVfp() {
                    return vfp;
                }
            }, sessionState);
            log.b("authentication completed");
            this.callbacks.onComplete();
            return (R) result;
        } catch (AuthProcessException e) {
            this.callbacks.reportError(e);
            throw e;
        }
    }

    /**
     * Unlike fetchVfp and finish, failures here propagate without reportError. The PRE_CHECK input
     * asks the callbacks for a client, and if none is supplied a step such as StepExecutor creates
     * one; that client is stored back through storeClient before DEVICE_DESCRIPTOR uses it.
     */
    public PreCheckResult preCheck(DeviceDescriptor descriptor, SessionState sessionState) throws AuthProcessException {
        final HttpClient client = executeStep(StepCode.PRE_CHECK, this.preCheckStep, new PreCheckStep.Input() {
            @Override
            public HttpClient getClient() {
                return AuthFlow.this.callbacks.getClient();
            }
        }, sessionState);
        this.callbacks.storeClient(client);
        final DeviceDescriptor checkedDescriptor = executeStep(StepCode.DEVICE_DESCRIPTOR, this.descriptorStep, new DescriptorStep.Input() {
            @Override
            public HttpClient getClient() {
                return client;
            }

            @Override
            public DeviceDescriptor getDescriptor() {
                return descriptor;
            }
        }, sessionState);
        // The descriptor returned by DEVICE_DESCRIPTOR, not the one passed in, is what fetchVfp
        // should receive.
        return new PreCheckResult(client, checkedDescriptor);
    }
}
