package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatSessionInfo;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven). */
public interface SessionInfoListener {
    void onSessionInfoReceived(ChatSessionInfo chatSessionInfo);
}
