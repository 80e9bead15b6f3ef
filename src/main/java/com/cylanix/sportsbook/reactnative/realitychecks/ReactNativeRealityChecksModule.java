/*
 * Bridges a reality-check client and its session provider to JavaScript as "FDRealityCheckBridge"
 * and relays event-bus events. JavaScript calls set the API url, auth token, region and login
 * state. Foreground and stop events toggle the client's visibility flag, and an edit-button event
 * is re-emitted to JavaScript as "REALITY-CHECKS-SHOW-EDIT". The module subscribes to the bus when
 * constructed and unsubscribes in invalidate.
 */
package com.cylanix.sportsbook.reactnative.realitychecks;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.core.Subscribe;
import com.cylanix.android.realitycheck.api.Environment;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.sportsbook.events.AppInForeground;
import com.cylanix.sportsbook.events.AppStop;
import com.cylanix.sportsbook.events.DismissRealityCheckAppDialog;
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.cylanix.sportsbook.reality.RealityChecksEditButtonTapped;

public class ReactNativeRealityChecksModule extends ReactContextBaseJavaModule {

    private IRealityCheck realityCheck;
    private IRealityCheckV2SessionProvider realityCheckSessionProvider;
    private StickyEventBus eventBus;

    public ReactNativeRealityChecksModule(ReactApplicationContext reactApplicationContext, StickyEventBus bus, IRealityCheck realityCheck, IRealityCheckV2SessionProvider sessionProvider) {
        super(reactApplicationContext);
        this.realityCheck = realityCheck;
        this.realityCheckSessionProvider = sessionProvider;
        this.eventBus = bus;
        // Registration comes after every field is assigned, so any event delivered during
        // registration finds the module ready.
        bus.registerSticky(this);
    }

    @NonNull
    @Override
    public String getName() {
        return "FDRealityCheckBridge";
    }

    @Override
    public void invalidate() {
        // Unregistering here stops the bus from holding and calling a module whose React context
        // is gone.
        eventBus.unregister(this);
        super.invalidate();
    }

    @Subscribe
    public void on(RealityChecksEditButtonTapped event) {
        // The payload is null, so JavaScript listeners receive only the event name.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("REALITY-CHECKS-SHOW-EDIT", null);
    }

    @ReactMethod
    public void updateAPIUrl(String url) {
        realityCheck.updateEnvironment(new Environment.Custom(url));
    }

    @ReactMethod
    public void updateAuthToken(String authToken) {
        realityCheckSessionProvider.updateAuthToken(authToken);
    }

    @ReactMethod
    public void updateStateCode(String stateCode) {
        // A null client makes this call a no-op.
        if(realityCheck != null) {
            realityCheck.updateRegion(stateCode);
        }
    }

    @ReactMethod
    public void userLoggedIn(String playerId, String token) {
        // Session parameters are set before userLoggedIn, so the provider already holds the new
        // player and token when the client is told.
        realityCheckSessionProvider.updateSessionParams(playerId, token);
        realityCheck.userLoggedIn();
    }

    @ReactMethod
    public void userLoggedOut() {
        realityCheckSessionProvider.updateSessionParams(null, null);
        // The sticky show event is removed before the dismiss is posted, so a subscriber
        // registering later is not handed a stale request to show the dialog.
        eventBus.removeStickyEvent(ShowRealityCheckAppDialog.class);
        eventBus.post(DismissRealityCheckAppDialog.INSTANCE);
    }

    @Subscribe
    public void on(AppInForeground event) {
        realityCheck.setAppVisible(true);
    }

    @Subscribe
    public void on(AppStop event) {
        realityCheck.setAppVisible(false);
    }

}
