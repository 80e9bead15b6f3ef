package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatFooterMenu;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu;
import com.salesforce.android.chat.core.model.ChatWindowMenu;

/** Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): what happens in the chat window. */
public interface ChatEventListener {
    void didSelectFooterMenuItem(ChatFooterMenu.MenuItem footerMenuItem);

    void didSelectMenuItem(ChatWindowMenu.MenuItem menuItem);

    void didSelectButtonItem(ChatWindowButtonMenu.Button buttonItem);

    void didReceiveMessage(ChatMessage message);

    void agentJoined(AgentInformation agent);

    void agentIsTyping(boolean isTyping);

    void processedOutgoingMessage(String message);

    void transferToButtonInitiated();
}
