/*
 * Holds static int identifiers for the MFA setup title and done-button texts.
 */
package com.cylanix.core.libs.accountmfa;

public final class R$string {
  public static final int account_mfa_setup_done_button_text = 2131951673;

  public static final int account_mfa_setup_title_text = 2131951674;

  private R$string() {
  }
}
