package model;

import com.salesforce.android.chat.core.model.AvailabilityState;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): an availability answer and the pod that gave it.
 */
public class AvailabilityStateImpl implements AvailabilityState {
    private final Status status;
    private final String target;
    private final Integer estimatedWaitTime;

    public AvailabilityStateImpl(Status status, String target, Integer estimatedWaitTime) {
        this.status = status;
        this.target = target;
        this.estimatedWaitTime = estimatedWaitTime;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Integer getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    /** The pod that answers for this organization; another than the one asked means "ask there". */
    public String getTarget() {
        return target;
    }
}
