package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the agent who joined. */
public class AgentInformation {
    private final String agentName;

    public AgentInformation(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}
