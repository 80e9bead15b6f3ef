// Stand-in for the Prove SDK (not served by any registry): builds an authenticator from the app's
// start and finish steps around the SDK's flow (auth.AuthFlow) and its own device steps.
package mb;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.prove.sdk.core.a_2;
import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;
import com.prove.sdk.mobileauth.internal.http.g_2;
import com.prove.sdk.mobileauth.internal.network.NetworkType;

import auth.AuthFlow;
import auth.DeviceInfoBuilder;
import auth.HttpClientFactory;
import auth.StepExecutor;
import flow.AuthenticateStep;
import flow.DescriptorStep;
import flow.FinishStep;
import flow.HttpClient;
import flow.SessionContext;
import flow.StartStep;
import radio.RadioManager;
import settings.AuthSettings;

public final class c_2<T> {
    private static final int MAX_REDIRECTS = 10;
    private final Context context;
    private StartStep startStep;
    private FinishStep<T> finishStep;

    private c_2(Context context) {
        this.context = context;
    }

    /** A builder for the given context. */
    public static c_2<Object> b(Context context) {
        return new c_2<>(context);
    }

    /** Sets the start step. */
    public c_2<T> e(StartStep startStep) {
        this.startStep = startStep;
        return this;
    }

    /** Sets the finish step, which fixes the result type. */
    @SuppressWarnings("unchecked")
    public <R> c_2<R> d(FinishStep<R> finishStep) {
        c_2<R> typed = (c_2<R>) this;
        typed.finishStep = finishStep;
        return typed;
    }

    /** Builds the authenticator. */
    public b_2<T> a() {
        if (context == null) {
            throw new IllegalStateException("context is gone");
        }
        AuthSettings settings = AuthSettings.defaults();
        Context app = context.getApplicationContext();
        HttpClientFactory clients = new HttpClientFactory(false, new RadioManager(app), NetworkType.CELLULAR, settings,
                new com.prove.sdk.mobileauth.internal.http.c_2(app));
        b_2<T> authenticator = new b_2<>(settings);
        authenticator.flow = new AuthFlow<>(authenticator, new StepExecutor(clients), describeDevice(app), startStep,
                followAuthUrl(), finishStep);
        return authenticator;
    }

    /** Adds the operator and the encoded device description to the descriptor. */
    private static DescriptorStep describeDevice(Context context) {
        return (input, session) -> {
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String operator = telephony == null ? null : telephony.getNetworkOperatorName();
                flow.DeviceDescriptor found = new flow.DeviceDescriptor(input.getDescriptor().getIp(),
                        operator == null || operator.isEmpty() ? null : operator, input.getDescriptor().getError(), null);
                return a_2.c(new DeviceInfoBuilder(context).attachDescriptor(found));
            } catch (Exception e) {
                return a_2.d(e);
            }
        };
    }

    /**
     * Visits the auth URL over the cellular client and follows its redirects until one carries the
     * vfp; the network operator's answer on that way is what identifies the phone.
     */
    private static AuthenticateStep followAuthUrl() {
        return (AuthenticateStep.Input input, SessionContext session) -> {
            HttpClient client = input.getClient();
            String url = input.getAuthUrl();
            try {
                for (int hop = 0; hop < MAX_REDIRECTS; hop++) {
                    SessionContext.RequestRecord record = session.addRequest(url);
                    HttpClient.Response response = client.get(url);
                    record.setStatus(response.getCode());
                    String location = response.getHeader("location");
                    if (response.getCode() / 100 != 3 || location == null) {
                        return a_2.d(new AuthLocalException(ErrorCode.AUTHENTICATION_FAILED,
                                "authentication answered " + response.getCode() + ": " + response.getBody()));
                    }
                    url = java.net.URI.create(url).resolve(location).toString();
                    Object vfp = g_2.e(url).get("vfp");
                    if (vfp != null) {
                        return a_2.c((String) vfp);
                    }
                }
                return a_2.d(new AuthLocalException(ErrorCode.AUTHENTICATION_FAILED, "too many redirects"));
            } catch (java.io.IOException e) {
                return a_2.d(e);
            }
        };
    }
}
