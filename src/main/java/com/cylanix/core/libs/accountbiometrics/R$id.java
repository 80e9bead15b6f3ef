/*
 * Holds static int identifiers for the biometrics dialog's title, message and two buttons, and
 * cannot be instantiated.
 */
package com.cylanix.core.libs.accountbiometrics;

public final class R$id {
  public static final int biometrics_dialog_message = 2131362069;

  public static final int biometrics_dialog_negative_button = 2131362070;

  public static final int biometrics_dialog_positive_button = 2131362071;

  public static final int biometrics_dialog_title = 2131362072;

  private R$id() {
  }
}
