package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): one value the visitor sends with the chat,
 * under the label the agent sees, optionally mapped to record fields.
 */
public class ChatUserData {
    private final String agentLabel;
    private final boolean displayedToAgent;
    private final String[] transcriptFields;
    private Object value;

    public ChatUserData(String agentLabel, boolean displayedToAgent, String... transcriptFields) {
        this.agentLabel = agentLabel;
        this.displayedToAgent = displayedToAgent;
        this.transcriptFields = transcriptFields;
    }

    public String getAgentLabel() {
        return agentLabel;
    }

    public boolean isDisplayedToAgent() {
        return displayedToAgent;
    }

    public String[] getTranscriptFields() {
        return transcriptFields;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
