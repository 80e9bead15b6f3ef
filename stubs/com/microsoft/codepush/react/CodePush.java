// Stand-in for CodePush's React Native module (npm only, not served): no over-the-air updates, so
// the bundle is the one packaged with the app.
package com.microsoft.codepush.react;

public final class CodePush {
  private CodePush() {
  }

  /** The packaged bundle, as CodePush answers when no update was downloaded. */
  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
