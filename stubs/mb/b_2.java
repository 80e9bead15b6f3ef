// Stand-in for the Prove SDK (not served by any registry): runs one authentication through the
// SDK's flow (auth.AuthFlow): pre-check, device descriptor, start, authentication, finish.
package mb;

import com.prove.sdk.core.f_2;
import com.prove.sdk.core.g_2;
import com.prove.sdk.mobileauth.AuthProcessException;

import java.util.Timer;
import java.util.TimerTask;

import auth.AuthFlow;
import auth.ClientErrorEncoder;
import auth.SessionCallbacks;
import auth.SessionState;
import flow.DeviceDescriptor;
import flow.HttpClient;
import settings.AuthSettings;

public final class b_2<T> implements SessionCallbacks {
    private static final f_2 log = g_2.c("authenticator");
    private final AuthSettings settings;
    AuthFlow<T> flow;
    private SessionState session;
    private HttpClient client;

    b_2(AuthSettings settings) {
        this.settings = settings;
    }

    /** Authenticates the phone and returns the finish step's result. */
    public T a() throws AuthProcessException {
        session = new SessionState();
        final SessionState current = session;
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                current.setTimedOut(true);
            }
        }, settings.getSessionTimeoutMs());
        try {
            AuthFlow.PreCheckResult checked = flow.preCheck(new DeviceDescriptor(null, null, null, null), current);
            String vfp = flow.fetchVfp(current, checked.getDescriptor(), checked.getClient());
            return flow.finish(current, vfp);
        } finally {
            timer.cancel();
        }
    }

    @Override
    public HttpClient getClient() {
        return client;
    }

    @Override
    public void storeClient(HttpClient client) {
        this.client = client;
    }

    @Override
    public void onComplete() {
        log.b("authentication complete");
    }

    @Override
    public void reportError(AuthProcessException e) {
        log.b(ClientErrorEncoder.encodeClientError(e, session));
    }
}
