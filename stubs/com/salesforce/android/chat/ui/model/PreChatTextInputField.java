package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a visitor value asked for on the pre-chat
 * form, shown under its display label and prefilled with its initial value.
 */
public class PreChatTextInputField extends ChatUserData {
    private final String displayLabel;
    private final boolean required;
    private final int inputType;

    PreChatTextInputField(String displayLabel, String agentLabel, Builder builder) {
        super(agentLabel, true);
        this.displayLabel = displayLabel;
        required = builder.required;
        inputType = builder.inputType;
        setValue(builder.initialValue);
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public boolean isRequired() {
        return required;
    }

    public int getInputType() {
        return inputType;
    }

    public static class Builder {
        private boolean required;
        private String initialValue;
        private int inputType;

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder initialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        /** One of android.text.InputType's values, e.g. 32 for an email address. */
        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public PreChatTextInputField build(String displayLabel, String agentLabel) {
            return new PreChatTextInputField(displayLabel, agentLabel, this);
        }
    }
}
