package com.cylanix.sportsbook.reactnative.salesforce;

import gc.a_2;
import gc.c_2;
import gc.f_2;
import gc.g_2;

import hc.b_2;

/**
 * Only footer-menu, menu and button selections reach JS, all as the same "UserInteraction" event
 * with payload USER_INTERACTION. The other callbacks are left empty.
 */
public class SalesforceChatEventListener implements b_2 {

    private final SalesforceEventModule eventModule;
    private final String USER_INTERACTION = "USER_INTERACTION";

    SalesforceChatEventListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void didSelectFooterMenuItem(gc.b_2.a_2 footerMenuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectMenuItem(g_2.a_2 menuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectButtonItem(f_2.a_2 buttonItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didReceiveMessage(c_2 message) {}

    @Override
    public void agentJoined(a_2 agent) {}

    @Override
    public void agentIsTyping(boolean isTyping) {}

    @Override
    public void processedOutgoingMessage(String s) {}

    @Override
    public void transferToButtonInitiated() {}
}
