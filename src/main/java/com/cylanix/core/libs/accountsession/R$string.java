/*
 * Holds static int identifiers for the login and signup screen titles.
 */
package com.cylanix.core.libs.accountsession;

public final class R$string {
  public static final int account_session_login_with_ui_title = 2131951676;

  public static final int account_session_signup_with_ui_title = 2131951677;

  private R$string() {
  }
}
