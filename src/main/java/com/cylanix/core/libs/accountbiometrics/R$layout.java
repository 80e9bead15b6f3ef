/*
 * Holds a static int identifier for the biometrics dialog layout.
 */
package com.cylanix.core.libs.accountbiometrics;

public final class R$layout {
  public static final int fragment_biometrics_dialog = 2131558555;

  private R$layout() {
  }
}
