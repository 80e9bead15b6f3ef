package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a record the chat finds or creates from its
 * fields, optionally linked to another such record.
 */
public class ChatEntity {
    private final String salesforceObjectType;
    private final boolean showOnCreate;
    private final String linkToTranscriptField;
    private final ChatEntity linkedEntity;
    private final String linkedEntityField;
    private final List<ChatEntityField> fields;

    ChatEntity(String salesforceObjectType, Builder builder) {
        this.salesforceObjectType = salesforceObjectType;
        showOnCreate = builder.showOnCreate;
        linkToTranscriptField = builder.linkToTranscriptField;
        linkedEntity = builder.linkedEntity;
        linkedEntityField = builder.linkedEntityField;
        fields = builder.fields;
    }

    public String getSalesforceObjectType() {
        return salesforceObjectType;
    }

    public boolean showOnCreate() {
        return showOnCreate;
    }

    public String getLinkToTranscriptField() {
        return linkToTranscriptField;
    }

    public ChatEntity getLinkedEntity() {
        return linkedEntity;
    }

    public String getLinkedEntityField() {
        return linkedEntityField;
    }

    public List<ChatEntityField> getChatEntityFields() {
        return fields;
    }

    public static class Builder {
        private boolean showOnCreate;
        private String linkToTranscriptField;
        private ChatEntity linkedEntity;
        private String linkedEntityField;
        private final List<ChatEntityField> fields = new ArrayList<>();

        public Builder showOnCreate(boolean showOnCreate) {
            this.showOnCreate = showOnCreate;
            return this;
        }

        public Builder linkToTranscriptField(String field) {
            linkToTranscriptField = field;
            return this;
        }

        public Builder linkToAnotherSalesforceObject(ChatEntity entity, String field) {
            linkedEntity = entity;
            linkedEntityField = field;
            return this;
        }

        public Builder addChatEntityField(ChatEntityField field) {
            fields.add(field);
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            return new ChatEntity(salesforceObjectType, this);
        }
    }
}
