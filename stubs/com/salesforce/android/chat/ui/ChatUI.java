package com.salesforce.android.chat.ui;

import android.content.Context;

import app.future.CompletableTask;
import app.future.Task2;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): makes the client of a configured chat. */
public class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    public Task2<ChatUIClient> createClient(Context context) {
        return CompletableTask.completedWith(new ChatUIClient(configuration));
    }
}
