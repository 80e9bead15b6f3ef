package com.salesforce.android.chat.ui;

import android.app.Activity;

import app.chat.availability.AgentAvailabilityChecker;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionInfo;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): one chat session. Starting it asks the
 * configured pod whether an agent of the button is online (AgentAvailabilityChecker); with one it
 * connects and hands out the session's info, without one it ends with NoAgentsAvailable. There is
 * no chat window: the session's states and end reach the listeners.
 */
public class ChatUIClient {
    private final ChatUIConfiguration configuration;
    private final Set<SessionInfoListener> infoListeners = new CopyOnWriteArraySet<>();
    private final Set<SessionStateListener> stateListeners = new CopyOnWriteArraySet<>();
    private final Set<PreChatUIListener> preChatListeners = new CopyOnWriteArraySet<>();
    private ChatSessionState state = ChatSessionState.Ready;

    ChatUIClient(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public void addSessionInfoListener(SessionInfoListener listener) {
        infoListeners.add(listener);
    }

    public void addSessionStateListener(SessionStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeSessionStateListener(SessionStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addPreChatUIListener(PreChatUIListener listener) {
        preChatListeners.add(listener);
    }

    public void removePreChatUIListener(PreChatUIListener listener) {
        preChatListeners.remove(listener);
    }

    public void startChatSession(Activity activity) {
        if (state != ChatSessionState.Ready && state != ChatSessionState.Disconnected) return;
        moveTo(ChatSessionState.Initializing);
        new AgentAvailabilityChecker.AgentAvailabilityBuilder()
                .setConfiguration(configuration.getChatConfiguration())
                .build()
                .getAvailability()
                .addValueListener((task, availability) -> {
                    if (state != ChatSessionState.Initializing) return;
                    if (availability.getStatus() == AvailabilityState.Status.AgentsAvailable) {
                        connect();
                    } else {
                        end(availability.getStatus() == AvailabilityState.Status.NoAgentsAvailable
                                ? ChatEndReason.NoAgentsAvailable : ChatEndReason.NetworkError);
                    }
                });
    }

    public void endChatSession() {
        if (state != ChatSessionState.Ready && state != ChatSessionState.Disconnected) {
            end(ChatEndReason.EndedByClient);
        }
    }

    private void connect() {
        moveTo(ChatSessionState.Connecting);
        ChatSessionInfo info = new ChatSessionInfo(UUID.randomUUID().toString());
        for (SessionInfoListener listener : infoListeners) listener.onSessionInfoReceived(info);
        moveTo(ChatSessionState.InQueue);
        moveTo(ChatSessionState.Connected);
    }

    private void end(ChatEndReason reason) {
        moveTo(ChatSessionState.Ending);
        for (SessionStateListener listener : stateListeners) listener.onSessionEnded(reason);
        moveTo(ChatSessionState.Disconnected);
    }

    private void moveTo(ChatSessionState next) {
        state = next;
        for (SessionStateListener listener : stateListeners) listener.onSessionStateChange(next);
    }
}
