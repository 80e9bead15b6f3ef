/*
 * Holds the mutable state one authentication session shares across its steps: current step,
 * timeout flag, client id, flags, active config, and a log of requests whose statuses are filled
 * in later. AuthFlow writes the step and config, steps add requests through addRequest, and
 * ClientErrorEncoder reads it all back for error reports.
 */
package auth;

import com.prove.sdk.core.d_2;
import com.prove.sdk.mobileauth.StepCode;

import flow.SessionContext;

import java.util.LinkedList;
import java.util.List;

public class SessionState implements SessionContext {
    private String clientId;
    /**
     * step, flags and timedOut are volatile, so a change made on another thread is seen; clientId,
     * config and the request list are not.
     */
    private volatile String flags;
    private volatile StepCode step;
    private volatile boolean timedOut;
    /**
     * Requests keep insertion order, and getRequests returns this same list rather than a copy.
     */
    private final List<RequestEntry> requests = new LinkedList<>();
    /**
     * Starts as d_2.c and is replaced only through setConfig.
     */
    private d_2 config = d_2.c;

    public static class RequestEntry implements SessionContext.RequestRecord {
        /**
         * Stays 0 until setStatus is called.
         */
        private int status;
        private final String url;

        public RequestEntry(String url) {
            this.url = url;
        }

        @Override
        public int getStatus() {
            return this.status;
        }

        @Override
        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String getUrl() {
            return this.url;
        }
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void setFlags(String flags) {
        this.flags = flags;
    }

    @Override
    public d_2 getConfig() {
        return this.config;
    }

    @Override
    public SessionContext.RequestRecord addRequest(String url) {
        RequestEntry requestEntry = new RequestEntry(url);
        this.requests.add(requestEntry);
        return requestEntry;
    }

    public String getClientId() {
        return this.clientId;
    }

    public StepCode getStep() {
        return this.step;
    }

    public String getFlags() {
        return this.flags;
    }

    public List<RequestEntry> getRequests() {
        return this.requests;
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }

    public void setStep(StepCode stepCode) {
        this.step = stepCode;
    }

    public void setConfig(d_2 config) {
        this.config = config;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }
}
