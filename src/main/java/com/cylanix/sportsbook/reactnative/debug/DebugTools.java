package com.cylanix.sportsbook.reactnative.debug;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;

public class DebugTools extends ReactContextBaseJavaModule {

    private final ReactNativeHost host;

    public DebugTools(ReactApplicationContext reactContext, ReactNativeHost host) {
        super(reactContext);
        this.host = host;
    }

    @Override
    public String getName() {
        return "DebugTools";
    }

    /**
     * Does nothing when the host has no instance manager. Otherwise the call is posted to the
     * UI thread rather than run on the bridge thread.
     */
    @ReactMethod
    public void reloadApp() {
        final ReactInstanceManager instanceManager = host.getReactInstanceManager();
        if (instanceManager != null) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instanceManager.recreateReactContextInBackground();
                }
            });
        }
    }
}
