package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): where a chat goes (organization, button,
 * deployment, pod) and the visitor data sent with it.
 */
public class ChatConfiguration {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<ChatEntity> chatEntities;
    private final List<ChatUserData> chatUserData;

    ChatConfiguration(Builder builder) {
        organizationId = builder.organizationId;
        buttonId = builder.buttonId;
        deploymentId = builder.deploymentId;
        liveAgentPod = builder.liveAgentPod;
        chatEntities = builder.chatEntities;
        chatUserData = builder.chatUserData;
    }

    public String getButtonId() {
        return buttonId;
    }

    public List<ChatUserData> getChatUserData() {
        return chatUserData;
    }

    public List<ChatEntity> getChatEntities() {
        return chatEntities;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public String getLiveAgentPod() {
        return liveAgentPod;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public static class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private List<ChatEntity> chatEntities = Collections.emptyList();
        private List<ChatUserData> chatUserData = Collections.emptyList();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder chatEntities(ChatEntity... entities) {
            chatEntities = Arrays.asList(entities);
            return this;
        }

        public Builder chatUserData(ChatUserData... userData) {
            chatUserData = Arrays.asList(userData);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
