package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the session the chat got. */
public class ChatSessionInfo {
    private final String sessionId;

    public ChatSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
