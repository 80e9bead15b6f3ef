/*
 * Follows pod redirects. When a response names a target other than the configured pod, it detaches
 * from that request, points the client at the target and resends. After two resends, or once the
 * target matches, the state goes to the caller.
 */
package app.chat.availability;

import androidx.annotation.NonNull;

import app.future.Task2;

import com.salesforce.android.service.common.liveagentclient.LiveAgentClient;

import message.LiveAgentRequest;
import model.AvailabilityStateImpl;

class RetryAvailabilityListener extends AvailabilityListener {

    /**
     * Counts resends; shouldRetry stops at 2, so one check makes at most three requests.
     */
    private int retryCount;
    private LiveAgentClient client;
    private LiveAgentRequest destination;

    @SuppressWarnings("unused")
    protected RetryAvailabilityListener() {
        super(null, null);
    }

    /**
     * Retries while the response target differs, ignoring case, from the configuration's pod, at most
     * twice per listener.
     */
    private boolean shouldRetry(@NonNull String target) {
        // Example: configured pod "pod-a" and target "POD-A" gives no retry; target "pod-b" with
        // retryCount 0 or 1 retries. A null target throws NullPointerException.
        return !target.equalsIgnoreCase(configuration.getLiveAgentPod()) && retryCount < 2;
    }

    @Override
    public void setAvailability(Task2<?> request, @NonNull AvailabilityStateImpl state) {
        String target = state.getTarget();
        if (shouldRetry(target)) {
            // Detaching first keeps the old request's completion or error from settling the
            // caller's task while the resend is in flight.
            request.removeAllListeners(this);
            client.setLiveAgentPod(target);
            retryCount++;
            client.send(destination, AvailabilityStateImpl.class).addAllListeners(this);
        } else {
            super.setAvailability(request, state);
        }
    }

    @Override
    public void onValue(Task2 source, @NonNull Object value) {
        setAvailability(source, (AvailabilityStateImpl) value);
    }
}
