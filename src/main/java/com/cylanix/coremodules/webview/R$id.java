/*
 * Holds integer view IDs for the web view layout: the web view plus a button bar with back and
 * forward buttons.
 */
package com.cylanix.coremodules.webview;

public final class R$id {
  public static final int back_button = 2131362056;

  public static final int button_bar = 2131362151;

  public static final int fwd_button = 2131362682;

  public static final int webview = 2131363794;

  private R$id() {
  }
}
