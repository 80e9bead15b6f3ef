/*
 * Holds integer resource IDs for the account terms strings: the titles for terms, the privacy
 * policy and prohibited persons, and the accept dialog's title and cancel button.
 */
package com.cylanix.core.libs.accountterms;

public final class R$string {
  public static final int account_terms_accept_terms_cancel_button_text = 2131951679;

  public static final int account_terms_accept_terms_title_text = 2131951680;

  public static final int account_terms_privacy_policy_title = 2131951681;

  public static final int account_terms_prohibited_person_title = 2131951682;

  public static final int account_terms_terms_title = 2131951683;

  private R$string() {
  }
}
