package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): whether an agent can take a chat.
 */
public interface AvailabilityState {
    enum Status { AgentsAvailable, NoAgentsAvailable, Unknown }

    Status getStatus();

    /** Seconds a visitor would wait, or null when unknown. */
    Integer getEstimatedWaitTime();
}
