package com.cylanix.sportsbook.reactnative.salesforce;

import hc.i_2;

public class SalesforcePreChatUIListener implements i_2 {
    private final SalesforceEventModule eventModule;

    SalesforcePreChatUIListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onPreChatSubmitted() {}

    /**
     * Reports a session end with reason "UserEndedPrechat" and clears any stored session id.
     */
    @Override
    public void onPreChatCancelled() {
        eventModule.sendSessionEndEvent("UserEndedPrechat");
    }
}
