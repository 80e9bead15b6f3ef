/*
 * Emits chat events to JS through the React Native device event emitter. It also holds the current
 * session id between the session-info callback and the session end. Because that id lives in
 * instance state, every listener must share the one instance made by the bridge module. A session
 * end sends the reason and stored id, then clears the id.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

class SalesforceEventModule extends ReactContextBaseJavaModule {

    private String sessionId;
    private static SalesforceEventModule instance;

    SalesforceEventModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Creates the static instance on the first call and returns it afterwards, ignoring the
     * context passed on later calls.
     */
    public static SalesforceEventModule getInstance(ReactApplicationContext context) {
        if (instance == null) {
            instance = new SalesforceEventModule(context);
        }

        return instance;
    }

    /**
     * No-op methods that answer the subscribe and unsubscribe calls a JS NativeEventEmitter makes
     * on a native module.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    @Override
    public String getName() {
        return "SalesforceEventEmitter";
    }

    public void sendAnalyticsData(String subject) {
        WritableMap params = Arguments.createMap();
        params.putString("subject", subject);

        sendEvent(getReactApplicationContext(), "ChatAnalyticsData", params);
    }

    public void sendSessionEndEvent(String reason) {
        WritableMap params = Arguments.createMap();
        params.putString("reason", reason);
        // The id is null if no session info arrived first, for example when the pre-chat form is
        // cancelled.
        params.putString("sessionId", sessionId);

        sendEvent(getReactApplicationContext(), "SessionEnd", params);

        // Cleared so a later end event does not report an earlier session's id.
        sessionId = null;
    }

    /**
     * Only stores the id; nothing reaches JS until sendSessionEndEvent.
     */
    public void sendSessionIdEvent(String sessionId) {
        this.sessionId = sessionId;
    }

    public void sendSessionTransitionEvent(String state) {
        sendEvent(getReactApplicationContext(), "SessionTransitioned", state);
    }

    public void sendUserInteractionEvent(String interaction) {
        sendEvent(getReactApplicationContext(), "UserInteraction", interaction);
    }

    /**
     * params may be a WritableMap or a plain String, and either is passed to emit unchanged.
     */
    private <T> void sendEvent(ReactContext reactContext, String eventName, T params) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
    }
}
