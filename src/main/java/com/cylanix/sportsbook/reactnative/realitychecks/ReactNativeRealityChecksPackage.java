/*
 * Registers the reality-checks bridge with React Native. The bus, client and session provider
 * given at construction are passed into a new ReactNativeRealityChecksModule on each
 * createNativeModules call, and that module is returned as the only native module. The package
 * adds no view managers.
 */
package com.cylanix.sportsbook.reactnative.realitychecks;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.ReactPackage;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReactNativeRealityChecksPackage implements ReactPackage {

    private final StickyEventBus bus;
    private final IRealityCheck realityCheck;
    private final IRealityCheckV2SessionProvider realityCheckSessionProvider;

    public ReactNativeRealityChecksPackage(StickyEventBus bus,
                                           IRealityCheck realityCheck,
                                           IRealityCheckV2SessionProvider realityCheckSessionProvider) {
        this.realityCheck = realityCheck;
        this.realityCheckSessionProvider = realityCheckSessionProvider;
        this.bus = bus;
    }

    @NotNull
    @Override
    public List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        // Each new module registers itself on the shared bus in its constructor. Repeated calls
        // leave several subscribers on that bus until each earlier module's invalidate runs.
        NativeModule realityChecksModule =
                new ReactNativeRealityChecksModule(reactContext, bus, realityCheck, realityCheckSessionProvider);
        return Collections.singletonList(realityChecksModule);
    }

    @NotNull
    @Override
    public List<ViewManager> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        // The empty list means this package provides no native UI components.
        return Collections.emptyList();
    }
}
