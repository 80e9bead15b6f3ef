/*
 * Stores the id from each session-info callback in the shared event module, where the next
 * session-end event picks it up; nothing is sent to JS here.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.model.ChatSessionInfo;

public class SalesforceSessionInfoListener implements SessionInfoListener {
    private final SalesforceEventModule eventModule;

    SalesforceSessionInfoListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onSessionInfoReceived(ChatSessionInfo chatSessionInfo) {
        eventModule.sendSessionIdEvent(chatSessionInfo.getSessionId());
    }
}
