package com.cylanix.sportsbook.reactnative.debug;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.r_2;
import com.facebook.react.u_2;

public class DebugTools extends ReactContextBaseJavaModule {

    private final u_2 host;

    public DebugTools(ReactApplicationContext reactContext, u_2 host) {
        super(reactContext);
        this.host = host;
    }

    @Override
    public String getName() {
        return "DebugTools";
    }

    /**
     * Does nothing when the host has no instance manager. Otherwise the call is posted to the
     * current activity's UI thread rather than run on the bridge thread.
     */
    @ReactMethod
    public void reloadApp() {
        final r_2 instanceManager = host.getReactInstanceManager();
        if (instanceManager != null) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instanceManager.f0();
                }
            });
        }
    }
}
