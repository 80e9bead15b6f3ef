/*
 * Holds the integer resource ID of the account verification modal's title string.
 */
package com.cylanix.core.libs.accountverification;

public final class R$string {
  public static final int account_verification_modal_title = 2131951686;

  private R$string() {
  }
}
