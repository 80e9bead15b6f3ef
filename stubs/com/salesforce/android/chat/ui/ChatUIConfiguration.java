package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the chat and who hears of its window's events. */
public class ChatUIConfiguration {
    private final ChatConfiguration chatConfiguration;
    private final ChatEventListener chatEventListener;

    ChatUIConfiguration(Builder builder) {
        chatConfiguration = builder.chatConfiguration;
        chatEventListener = builder.chatEventListener;
    }

    public ChatConfiguration getChatConfiguration() {
        return chatConfiguration;
    }

    public ChatEventListener getChatEventListener() {
        return chatEventListener;
    }

    public static class Builder {
        private ChatConfiguration chatConfiguration;
        private ChatEventListener chatEventListener;

        public Builder chatEventListener(ChatEventListener listener) {
            chatEventListener = listener;
            return this;
        }

        public Builder chatConfiguration(ChatConfiguration configuration) {
            chatConfiguration = configuration;
            return this;
        }

        public ChatUIConfiguration build() {
            if (chatConfiguration == null) throw new IllegalStateException("No chat configuration");
            return new ChatUIConfiguration(this);
        }
    }
}
