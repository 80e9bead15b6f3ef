/*
 * Registers the analytics bridge with React Native. Each call to createNativeModules builds one
 * new NativeAnalyticsModule that uses the Segment wrapper given to this package's constructor, and
 * the package adds no view managers.
 */
package com.cylanix.sportsbook.reactnative.analytics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.ReactPackage;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NativeAnalyticsPackage implements ReactPackage {

    private final ISegmentWrapper segmentWrapper;

    public NativeAnalyticsPackage(ISegmentWrapper segmentWrapper) {
        this.segmentWrapper = segmentWrapper;
    }

    @NotNull
    @Override
    public List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        // A fresh module is built on each call, so its stored user id starts empty for every React
        // context.
        NativeModule analyticsLogger = new NativeAnalyticsModule(reactContext, segmentWrapper);
        return Collections.singletonList(analyticsLogger);
    }

    @NotNull
    @Override
    public List<ViewManager> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
