package com.salesforce.android.chat.core.model;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a record field filled from a visitor value.
 */
public class ChatEntityField {
    private final String fieldName;
    private final ChatUserData chatUserData;
    private final boolean doFind;
    private final boolean isExactMatch;
    private final boolean doCreate;

    ChatEntityField(String fieldName, ChatUserData chatUserData, boolean doFind, boolean isExactMatch, boolean doCreate) {
        this.fieldName = fieldName;
        this.chatUserData = chatUserData;
        this.doFind = doFind;
        this.isExactMatch = isExactMatch;
        this.doCreate = doCreate;
    }

    public String getFieldName() {
        return fieldName;
    }

    public ChatUserData getChatUserData() {
        return chatUserData;
    }

    public boolean doFind() {
        return doFind;
    }

    public boolean isExactMatch() {
        return isExactMatch;
    }

    public boolean doCreate() {
        return doCreate;
    }

    public static class Builder {
        private boolean doFind;
        private boolean isExactMatch;
        private boolean doCreate;

        public Builder doFind(boolean doFind) {
            this.doFind = doFind;
            return this;
        }

        public Builder isExactMatch(boolean isExactMatch) {
            this.isExactMatch = isExactMatch;
            return this;
        }

        public Builder doCreate(boolean doCreate) {
            this.doCreate = doCreate;
            return this;
        }

        public ChatEntityField build(String fieldName, ChatUserData chatUserData) {
            return new ChatEntityField(fieldName, chatUserData, doFind, isExactMatch, doCreate);
        }
    }
}
