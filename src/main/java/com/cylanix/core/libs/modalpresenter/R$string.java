/*
 * Holds the integer resource ID of the modal presenter's close string.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$string {
  public static final int close = 2131951860;

  private R$string() {
  }
}
