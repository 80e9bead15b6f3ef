// Stand-in for react-native-reanimated's package: a package with no native modules or views of its
// own, which hands out the instance manager it runs on. The npm package (3.14.0, for React Native
// 0.74) can't be built here: its Java compiles against react-android 0.74.5 (with the BuildConfig
// its Gradle build writes), but its module's NativeProxy and LayoutAnimations are JNI hybrids that
// load libreanimated.so when their class loads, and the package holds that library only as C++
// sources (android/src/main/cpp, Common/cpp) for a CMake build with the Android NDK against React
// Native's own headers, a native build this build doesn't run: loading them fails with
// UnsatisfiedLinkError: no reanimated.
package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReanimatedPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
    return null;
  }
}
