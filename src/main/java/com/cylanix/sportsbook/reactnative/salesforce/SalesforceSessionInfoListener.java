package com.cylanix.sportsbook.reactnative.salesforce;

import gc.e_2;

import rb.k_2;

public class SalesforceSessionInfoListener implements k_2 {
    private final SalesforceEventModule eventModule;

    SalesforceSessionInfoListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    /**
     * Stores the id for the later SessionEnd event; nothing reaches JS here.
     */
    @Override
    public void onSessionInfoReceived(e_2 chatSessionInfo) {
        eventModule.sendSessionIdEvent(chatSessionInfo.getSessionId());
    }
}
