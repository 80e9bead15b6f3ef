/*
 * Reports a cancelled pre-chat form to JS as a session end with reason "UserEndedPrechat"; a
 * submitted form sends nothing.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.ui.PreChatUIListener;

public class SalesforcePreChatUIListener implements PreChatUIListener {
    private final SalesforceEventModule eventModule;

    SalesforcePreChatUIListener(SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onPreChatSubmitted() {}

    @Override
    public void onPreChatCancelled() {
        eventModule.sendSessionEndEvent("UserEndedPrechat");
    }
}
