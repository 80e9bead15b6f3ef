package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven). */
public interface SessionStateListener {
    void onSessionStateChange(ChatSessionState chatSessionState);

    void onSessionEnded(ChatEndReason chatEndReason);
}
