/*
 * Holds integer resource IDs for the wallet screen titles (deposit, withdraw, top-up,
 * transactions, activity, tax info and account home) and the done button label.
 */
package com.cylanix.core.libs.wallet;

public final class R$string {
  public static final int wallet_deposit_title = 2131953558;

  public static final int wallet_done_button = 2131953559;

  public static final int wallet_show_account_home_title = 2131953560;

  public static final int wallet_show_activity_title = 2131953561;

  public static final int wallet_tax_info_title = 2131953562;

  public static final int wallet_top_up_funds_title = 2131953563;

  public static final int wallet_transactions_title = 2131953564;

  public static final int wallet_withdraw_title = 2131953565;

  private R$string() {
  }
}
