package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a message from the agent. */
public class ChatMessage {
    private final String text;

    public ChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
