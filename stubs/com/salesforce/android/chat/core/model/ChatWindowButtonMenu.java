package com.salesforce.android.chat.core.model;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a menu of the chat window. */
public class ChatWindowButtonMenu {
    /** An entry the visitor selected. */
    public static class Button {
        private final String label;

        public Button(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
