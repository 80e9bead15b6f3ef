/*
 * Holds the static int identifier for the account settings modal title.
 */
package com.cylanix.core.libs.accounthome;

public final class R$string {
  public static final int account_settings_modal_title = 2131951678;

  private R$string() {
  }
}
