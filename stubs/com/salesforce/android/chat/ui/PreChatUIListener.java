package com.salesforce.android.chat.ui;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the visitor's answer to the pre-chat form. */
public interface PreChatUIListener {
    void onPreChatSubmitted();

    void onPreChatCancelled();
}
