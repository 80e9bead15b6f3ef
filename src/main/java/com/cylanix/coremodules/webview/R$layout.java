/*
 * Holds the integer resource ID of the web view layout.
 */
package com.cylanix.coremodules.webview;

public final class R$layout {
  public static final int corewebview = 2131558530;

  private R$layout() {
  }
}
