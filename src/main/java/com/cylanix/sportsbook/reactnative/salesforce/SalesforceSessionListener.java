/*
 * Translates chat session end reasons and state changes into JS events through the shared event
 * module. End reasons become short strings, with "" for any reason missing from the table. State
 * changes become transition events carrying a fixed name per state; any state not listed sends
 * nothing.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.HashMap;
import java.util.Map;

public class SalesforceSessionListener implements SessionStateListener {
    private final SalesforceEventModule eventModule;

    /**
     * Filled once per listener through an anonymous HashMap subclass; for example, NetworkError is
     * reported as "SessionError".
     */
    private Map<ChatEndReason, String> chatEndReasons = new HashMap<ChatEndReason, String>() {{
        put(ChatEndReason.EndedByAgent, "AgentEnded");
        put(ChatEndReason.EndedByClient, "UserEnded");
        put(ChatEndReason.NoAgentsAvailable, "NoAgents");
        put(ChatEndReason.VerificationError, "VerificationError");
        put(ChatEndReason.LiveAgentTimeout, "Timeout");
        put(ChatEndReason.NetworkError, "SessionError");
        put(ChatEndReason.Unknown, "Unknown");
    }};

    SalesforceSessionListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onSessionEnded(ChatEndReason chatEndReason) {
        // containsKey gives "" for an unmapped or null reason rather than passing null on as the
        // reason.
        String reason =
                chatEndReasons.containsKey(chatEndReason) ? chatEndReasons.get(chatEndReason) : "";

        eventModule.sendSessionEndEvent(reason);
    }

    @Override
    public void onSessionStateChange(ChatSessionState chatSessionState) {
        // Enum constants are compared by identity; most names pass through unchanged, but InQueue
        // is sent as "Queuing".
        if (chatSessionState == ChatSessionState.InQueue) {
            eventModule.sendSessionTransitionEvent("Queuing");
        } else if (chatSessionState == ChatSessionState.Connecting) {
            eventModule.sendSessionTransitionEvent("Connecting");
        } else if (chatSessionState == ChatSessionState.Connected) {
             eventModule.sendSessionTransitionEvent("Connected");
        } else if (chatSessionState == ChatSessionState.Disconnected) {
            eventModule.sendSessionTransitionEvent("Disconnected");
        } else if (chatSessionState == ChatSessionState.Ending) {
            eventModule.sendSessionTransitionEvent("Ending");
        } else if (chatSessionState == ChatSessionState.Verification) {
            eventModule.sendSessionTransitionEvent("Verification");
        } else if (chatSessionState == ChatSessionState.Initializing) {
            eventModule.sendSessionTransitionEvent("Initializing");
        } else if (chatSessionState == ChatSessionState.Ready) {
            eventModule.sendSessionTransitionEvent("Ready");
        }
    }
}
