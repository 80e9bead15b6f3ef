/*
 * Sends chat window menu, footer menu and button selections to JS as a generic user-interaction
 * event, while message, agent, typing and transfer callbacks are accepted and ignored.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatFooterMenu;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu;
import com.salesforce.android.chat.core.model.ChatWindowMenu;
import com.salesforce.android.chat.ui.ChatEventListener;

public class SalesforceChatEventListener implements ChatEventListener {

    private final SalesforceEventModule eventModule;
    /**
     * The same payload is sent for all three kinds of selection, so JS cannot tell which item was
     * chosen.
     */
    private final String USER_INTERACTION = "USER_INTERACTION";

    SalesforceChatEventListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void didSelectFooterMenuItem(ChatFooterMenu.MenuItem footerMenuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectMenuItem(ChatWindowMenu.MenuItem menuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectButtonItem(ChatWindowButtonMenu.Button buttonItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    /**
     * Left empty, so these callbacks produce no JS event.
     */
    @Override
    public void didReceiveMessage(ChatMessage message) {}

    @Override
    public void agentJoined(AgentInformation agent) {}

    @Override
    public void agentIsTyping(boolean isTyping) {}

    @Override
    public void processedOutgoingMessage(String s) {}

    @Override
    public void transferToButtonInitiated() {}
}
